package tech.belvizo.semester.firebase.storage
