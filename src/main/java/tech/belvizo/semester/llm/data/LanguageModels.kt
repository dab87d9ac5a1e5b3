/*
 * The basic and pro defaults point to the geminiFlash and geminiPro configurations.
 */
package tech.belvizo.semester.llm.data

import tech.belvizo.semester.llm.data.gemini.geminiFlash
import tech.belvizo.semester.llm.data.gemini.geminiPro

//a default configuration
val defaultBasicLLM = geminiFlash


val defaultProLLM = geminiPro
