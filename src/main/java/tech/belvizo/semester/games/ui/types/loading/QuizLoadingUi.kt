/*
 * Shows a full-screen waiting screen while a quiz is being created. It has a background photo that
 * switches to a random URL every 16 seconds, text and shimmer colours taken from the palette of
 * the current photo, a looping animation, rotating tips and a shimmering "Creating Quiz..." bar.
 * QuizLoadingUi owns all of the state. The currentImage value drives two effects: one loop picks
 * the next URL, and another rebuilds imageColors each time that URL changes. Three animated
 * colours then read imageColors, and each falls back to theme or fixed colours so the screen can
 * draw before any palette exists. URLs from the caller are used first, and localLoadingImages is
 * the pool used when the caller's list is empty.
 */
package tech.belvizo.semester.games.ui.types.loading

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import tech.belvizo.semester.app.ui.components.FadingTexts
import tech.belvizo.semester.app.ui.components.LottieView
import tech.belvizo.semester.app.ui.components.shimmerEffect
import tech.belvizo.semester.app.ui.theme.dark_surface
import tech.belvizo.semester.core.data.assets.LottieAssets
import tech.belvizo.semester.utils.ImageColors
import tech.belvizo.semester.utils.PaletteGenerator
import tech.belvizo.semester.utils.getImageRequestBuilder

/**
 * Tip strings passed whole to FadingTexts below. Which tip shows, in what order and for how long
 * is decided inside FadingTexts, not here. The list is private to this file and nothing indexes
 * into it, so entries can be added, removed or reordered without any other change. Each tip is
 * drawn in centered titleLarge text, so a very long entry makes the content column taller. That
 * column scrolls, so the text stays reachable on short screens.
 */
private val quizLoadingTips = listOf(
    "Every moment you spend here is an investment in your future. Unlike doom-scrolling, learning games help you grow, learn, and excel. Let's play to level up!",
    "Did you know? 10 minutes on Semester AI learning games can boost your memory and understanding, while 10 minutes on social media just makes you wonder why that cat wears sunglasses.",
    "Social media gives you likes. Learning games give you skills. Semester AI is here to make sure your time matters.",
    "Empower your mind. Learning games make you smarter, sharper, and ready for anything. We’re more than just a distraction—we’re your partners in success.",
    "Scrolling through memes is fun, but mastering knowledge is power. You're choosing to invest in yourself—and that’s always the best choice.",
    "You're about to turn time into knowledge. Most apps turn it into endless scrolling. Keep learning, keep growing—you're already winning.",
    "Imagine if every social media post gave you a new skill. Well, that’s what our learning games do—because you deserve growth, not just more content.",
    "Welcome to the space where your brain gets stronger. These learning games push you forward, make you stronger, smarter, fiercer. Lets goooooo!",
    "Brains love challenges! It loves to know that it knows things and what better way to find out if you know things than with learning games. They are like puzzles for your mind—keeping you sharp while also being fun.",
    "You've already made the smart choice: swapping mindless scrolling for meaningful learning. Semester AI is here to help you make every minute count.",
    "Isn't learning with games much much easier?",
    "Time spent learning is time invested in yourself. With Semester AI, you're building skills and taking charge of your future. Now that's powerful.",
    "You’re seconds away from a smarter you. No filters, no hashtags—just growth, progress, and empowerment. Let's make every second count.",
    "True growth happens when you choose to challenge yourself. Our learning games are designed to do just that—expand your mind, one game at a time.",
    "While others scroll, you grow. Semester AI is your gateway to unlocking potential.",
    "Always Choose knowledge over noise. You're about to outsmart yesterday's you—let's go!",
    "Being here means you're the kind of person who prefers growth over gossip. Semester AI sees you. We got you. Keep thriving.",
    "Every game is a new skill, every question is a new insight. Keep the growth coming!",
    "You’re not just playing—you’re preparing. Every game here takes you one step closer to your dreams.",
    "Semester AI believes in your growth. Every challenge you take on is a step toward greatness.",
    "Every second you spend learning is an investment in yourself. Keep building that brilliant future.",
    "Learning is the only superpower that grows stronger the more you use it. Time to power up!",
    "Growth comes to those who challenge themselves. You’ve got this—let’s level up!",
    "You’re not just passing time; you’re gaining skills. Every learning game makes you smarter and sharper.",
    "Curiosity opens doors. Semester AI is here to make sure your curiosity leads to success.",
    "True learning is never wasted. Today, you’re making each minute count.",
    "Growth isn’t always instant, but every game you play here takes you closer to your best self.",
    "Feed your curiosity, challenge your mind, and watch your skills soar. Semester AI is here for it all.",
    "Learning isn’t a destination—it’s a journey. And every game is a milestone towards mastery.",
    "Brains are like muscles—the more you work them, the stronger they get. Let’s train that mind!",
    "Knowledge is the one thing no one can ever take from you. Keep collecting, keep growing.",
    "Even a little progress adds up. You’re here, and you’re growing—keep going!",
    "Games make learning fun, and learning makes life limitless. You’re choosing the right path.",
    "Be proud of every small victory. Each answer, each challenge, gets you closer to mastering the subject.",
    "Success is built one moment at a time. Let’s make today one of those moments!",
    "Learning isn’t just for exams—it’s for life. These games help prepare you for anything that comes your way.",
    "Remember, the knowledge you gain today is the key to tomorrow’s opportunities. Keep learning!",
    "Challenge accepted! You’re here to take on learning, and Semester AI is right by your side.",
    "Your future is bright because you make every moment count. Today, let’s make it shine even brighter.",
    "True power comes from understanding. Each game helps you get a little closer to your goals.",
    "Growth happens one challenge at a time. Every learning game is a new step forward—let’s do this!",
    "Imagine the best version of yourself. Every time you learn, you take a step closer to becoming that person.",
    "Playing these games is about more than just answers—it’s about unlocking your potential.",
    "The more you know, the more powerful you become. Let’s grow that power today!",
    "Education is the foundation of every great achievement. You’re laying bricks for a fantastic future.",
    "Just one game can open a world of knowledge. Ready to learn something new?",
    "Your growth is a journey. Every step matters, and Semester AI is here for every challenge.",
    "Learning here isn’t just for school—it’s for you, for life, for what’s next.",
    "Remember, each answer is a brick in the wall of your success. Let’s keep building!",
    "The most powerful force is an educated mind. You’re building your power—keep it up!",
    "Look how much humanity has achieved thus far, we've built sky scraper, Space station, we fly in the air, we talk over long distance. we are smart, we are invincible, we have conquered our world.",
    "Semester AI isn’t just learning games. Unlock AI tutors, get personalized study plans, and let’s make learning unstoppable!",
    "AI tutors, personalized study paths, and exam prep materials—all part of your journey with Semester AI. Let’s make today count!",
    "Games sharpen your skills, and our AI makes studying personal. Semester AI is here to make learning smarter and more fun!",
    "Love the learning games? You'll love our AI tutors too—they help you make sense of tricky topics, 24/7.",
    "Ready to master your subjects? Learning games + AI tools = a perfect combo for growth. Let’s dive in!",
    "Notes, games, summaries—everything you need in one place to master your studies. Semester AI’s got your back!",
    "Learn, grow, play, repeat! From games to AI insights, Semester AI is your guide for a smarter tomorrow.",
    "You could be scrolling, but you’re here learning. That an achievement. Games, AI, and personalized learning paths—Semester AI is here for you when you need progress.",
    "Learning is the real adventure. Play the games, explore the insights, and see just how much you can achieve!",
    "Knowledge is power, and we’ve got all the tools to help you gather it—games, AI chat, exam prep, and more!",
    "Learning is the new flex. You’re about to get that intellectual rizz—let’s do this! 🤝",
    "On your way to become the main character? Gotta level up them brains first. Semester AI gotchu 😉.",
    "Big brain vibes only. Let’s turn that mental glow up to max, no cap. 💪",
    "Cracking this quiz = instant aura boost. Let’s get those vibes up, no stress. ✨",
    "Why scroll when you can rizz up your brain instead? Semester AI knows the vibes. 👑",
    "Challenging yourself = boosting your aura. You’re here to gain major XP, fam. Big up 🤝",
    "Just one more step to top-tier vibes. Learning’s the real flex, and you’ve got that energy.",
    "Scrolling is the NPC move. Main characters level up—like you’re doing right now. Keep flexing.",
    "This isn’t just studying, it’s upgrading your mental stats. Aura points coming in hot!",
    "Learning’s the vibe check. Semester AI has all the answers you need to get that big-brain energy.",
    "You got goals, and we got the tools. Learning games are your secret weapon—go get that bread!",
    "Real Gs level up in knowledge, not just in likes. Semester AI is all about the true glow-up.",
    "Crack these questions, get the rizz. It’s all part of the plan, trust. 💪",
    "Your future self is gonna thank you for this. Keep building, keep glowing.",
    "You’ve got goals—learning games are here to help you hit every single one. Stay iconic.",
    "Knowledge over everything, right? Semester AI’s here to get you from mid to legend.",
    "Lowkey, being smart’s the real flex. Semester AI is ready to boost those brain vibes.",
    "Big moves for big dreams. Learning’s got that energy",
    "That rizz you get from learning? It stays. Let’s boost those vibes and gain some true value.",
    "From 0 to big-brain energy in no time. You’re leveling up, and Semester AI’s here to back you.",
    "The vibe is smart, the goal is glowing up. Let’s learn, thrive and represent!",
    "From fire to the internet, from the wheel to the stars—humanity is built on discovery. You’re part of that story. Let’s learn and continue the legacy.",
    "Think about it—our ancestors stared at the stars, and now we live among them. Learning is the spark that got us here. Keep that spark alive.",
    "We’ve split the atom, crossed oceans, walked on the moon—all by expanding our knowledge. Today, you add to that greatness.",
    "Humans dared to dream and build skyscrapers, explore the ocean depths, and soar beyond the sky. Learning is how it all began—let's keep daring.",
    "Look at what we’ve created: soaring planes, bustling cities, limitless ideas. Our brains got us here, and yours will take us even further.",
    "We dreamed of flight and touched the sky. We imagined the impossible and made it real. Today, you are part of that unbroken chain of thinkers and doers.",
    "Everything we see—the technology, the architecture, the wonders of our world—all began with someone deciding to learn. Today, you choose greatness.",
    "We built pyramids, space stations, virtual worlds. Humanity’s strength lies in our ability to learn, grow, and overcome. You’re carrying that spirit forward.",
    "From the first spark of fire to electric lights illuminating cities—learning has always been our greatest power. Keep that energy going!",
    "We've turned dreams into reality, challenges into triumphs. Today, by learning, you’re writing the next chapter of humanity’s incredible story.",
    "From crossing deserts on foot to flying at the speed of sound, humans have conquered challenges through knowledge. Let’s continue pushing forward.",
    "The greatest wonders started as simple questions. We built rockets because we dared to ask why not. Keep asking, keep learning, keep achieving.",
    "Look at where we are—flying cars, instant communication, knowledge at our fingertips. Humanity learns, adapts, and becomes unstoppable. So can you.",
    "From simple tools to skyscrapers, from messages across mountains to satellites across space—we are the species that learns, adapts, and prevails.",
    "Imagine a world where we stopped learning—there’d be no cities, no tech, no progress. But we never stopped, and neither will you.",
    "Greatness was never given; it was built—one discovery, one idea at a time. Today, you add to that incredible history.",
    "Think big—someone once dared to wonder about the sky, and now we explore space. Your learning today is how we conquer tomorrow.",
    "Fire, wheels, cities, internet—we’ve taken each tiny idea and turned it into a world-changing innovation. Let’s keep those ideas coming!",
    "Our minds have taken us from dark caves to bright metropolises, from horses to hyperloops. Your journey of learning is part of this unstoppable force.",
    "Empires were built, oceans were crossed, and mysteries were unlocked—all by the power of the human mind. You’re a part of that legacy—keep learning!",
    "We turned mountains into tunnels, oceans into bridges, and distance into mere seconds. All because we learned. Today, you add to that unstoppable pursuit.",
    "From hand-carved stones to coding artificial intelligence, we are a testament to the power of learning. Today, you push the limits even further.",
    "The impossible has always been a starting point for us. We learned, we explored, we conquered. Keep exploring, keep learning, keep growing.",
    "Someone once believed we could fly—and now we do. Someone believed we could reach the stars—and now we have. Believe in the power of your learning.",
    "We are the architects of tomorrow, and learning is our foundation. Today, you lay a brick on the path to greatness.",
    "Once we asked, 'Can we fly?' And now we soar. Once we asked, 'Can we talk across oceans?' And now it’s instant. Learning made the impossible reality.",
    "We’ve tamed nature, harnessed the atom, and coded the universe into 1s and 0s. Today, you’re shaping the future—one learning game at a time.",
    "From vast deserts to bustling cities, from shadows to neon lights—learning has always moved us forward. Keep that spirit alive.",
    "Curiosity is what makes us human. It’s how we grew from tribes to technology. Let that curiosity lead you to new heights today.",
    "We dared to dream, and we built the future. Learning is how we got here, and it’s how you will keep us moving forward.",
    "We are creators, explorers, thinkers. Learning built every great thing in history. Today, your learning is building what comes next.",
    "From hunters to astronauts, from whispers to Wi-Fi—humans have always thrived by learning. Keep pushing the limits of what’s possible.",
    "Knowledge built cathedrals, crossed continents, and explored galaxies. Today, you choose knowledge—let’s continue building the future.",
    "From inventing tools to coding AI, humanity's strength has always been in learning. You're part of that greatness. Let’s keep building.",
    "We’ve crossed galaxies in our imaginations and now send rovers to Mars. Every great leap started with learning. You’re the next great leap.",
    "We turned dreams into machines, thoughts into technologies, and imagination into reality. Learning is how it all began—today, keep it going.",
    "Imagine standing on the moon, looking back at Earth. Learning is what got us there—and it’s what will take us even further.",
    "Curiosity took us to the deepest oceans and the highest stars. Today, your curiosity continues the legacy of explorers and dreamers.",
    "From building fire to building skyscrapers, from shadows to satellites—humans are learners by nature. Let's keep shaping the world.",
    "Someone dared to dream of reaching the stars, and now we walk among them. Each bit of learning today makes your dreams possible tomorrow.",
    "Humanity turned ideas into engines, theories into rockets, and wonder into achievements. Today, you're adding to that story.",
    "We built towering cities, bridged vast distances, and explored other planets. The spark of learning made it all possible—let’s keep it alive.",
    "We’re the species that imagined the impossible—and made it real. Keep imagining, keep learning, and keep being unstoppable.",
    "History was made by those who learned. From stone carvings to virtual worlds, it all started with curiosity. Keep creating history today.",
    "We’ve bent metal into rockets, built cities in the clouds, and lit up the darkness. Learning is how we got here—let’s keep going.",
    "From ancient scrolls to the Internet, we’ve always found ways to grow. Your learning today is another step in humanity’s epic journey.",
    "The story of humanity is written by those who learn. From the first fires to electric cities, we are unstoppable.",
    "Humans have taken stones and turned them into cathedrals, imagination into reality. You’re the next chapter of this story—let’s learn and build.",
    "We’ve crossed barriers of time, space, and understanding—all by learning. Today, you’re adding to the legacy of greatness.",
    "Greatness doesn’t happen by chance. It’s built by those who dared to learn, to grow, and to conquer challenges. Today, that’s you.",
    "From scribbles on cave walls to code that runs the world, we’ve always evolved by learning. Today, you’re writing the next chapter.",
    "We dreamed of wings, built planes, and now we touch the sky. Keep dreaming, keep learning—let’s see where you’ll take us.",
    "Our ancestors walked the Earth, and now we’re exploring the universe. Learning has always been our ladder to greatness.",
    "From ancient tools to AI, learning fuels evolution. Keep climbing, keep reaching—tomorrow’s achievements start with today’s curiosity.",
    "We looked at birds and imagined flying. Now we soar across continents. Every great leap starts with curiosity—let’s keep leaping.",
    "From lighting fires to creating virtual worlds, our minds have no limits. Let’s learn and see just how far we can go.",
    "We turned stone into art, the sky into a canvas, and data into intelligence. It all started with learning. Your journey adds to this greatness.",
    "We turned ideas into industries and knowledge into power. Learning is our secret weapon—let’s sharpen it together.",
    "Curiosity brought us out of caves and into cities, from forests to galaxies. Keep that curiosity alive—you’re unstoppable.",
    "From sparks to satellites, from whispers to worldwide connections—we’ve always thrived by learning. Today, it’s your turn.",
    "Once we only imagined flying, now we build spacecraft to other worlds. All because we kept asking, learning, and believing.",
    "From mapping the stars to mapping the human genome, we’ve always explored. Today, you’re exploring the universe of knowledge.",
    "We crossed oceans on rafts, mountains by foot, and now orbit planets. Learning is what made us explorers—let’s keep exploring.",
    "Building skyscrapers, curing diseases, unlocking atoms—all possible because we dared to learn. Keep that daring spirit alive.",
    "Humanity is a collection of learners, from inventors to dreamers. Your learning today pushes us all forward—keep shining.",
    "We reached for the stars and built rockets to take us there. Learning is what bridges dreams to reality—let’s keep building.",
    "Turning theories into technologies, thoughts into tools—that’s what we do. Your curiosity is the first step toward greatness.",
    "Every discovery began with a question. What if we could fly? What if we could light up the night? Keep questioning—keep discovering.",
    "We've walked on the moon, decoded DNA, and built entire digital worlds—all because we never stopped learning. You’re part of that legacy now.",
    "From pyramids to particle accelerators, we’ve built wonders by learning. Keep learning, and be a part of tomorrow's wonders.",
    "Our world was built by dreamers who refused to settle. From steam engines to smartphones, it all began with learning. Dream big today.",
    "We looked up at the sky and learned how to fly. We dreamed of more and learned how to code the universe. Keep learning, keep dreaming.",
    "From bronze to space-age alloys, from the abacus to quantum computing—every leap started with learning. Let’s leap together.",
    "We climbed mountains, crossed the stars, and mapped the deepest oceans. Each step forward began with learning. Your journey starts now.",
    "Imagine a time without skyscrapers or planes. Then imagine that time again, but with you—learning, growing, and creating wonders.",
    "We learned how to grow crops, how to build civilizations, and now how to connect across continents. Learning has always been our superpower.",
    "Great thinkers transformed ideas into machines, and explorers turned dreams into maps. Keep learning—you’re the next great thinker.",
    "Building bridges and rockets, exploring space and unlocking atoms—it all began with someone daring to learn. Today, that someone is you.",
    "We’ve navigated oceans and the stars, created entire worlds from imagination. Every step was fueled by learning. Keep adding fuel.",
    "Curiosity led us to electricity, to flight, to virtual reality. Today, let your curiosity lead you to greatness.",
    "We are the artists, the dreamers, the engineers. Learning is the brush with which we paint the future. Let’s make it bright.",
    "From spears to spaceships, from hunting fires to harnessing atoms—we are limitless because we learn. Keep pushing those limits.",
    "Think about it—our ancestors painted on cave walls, and now we paint our dreams across the stars. Keep learning—keep dreaming.",
    "From nature’s whispers to satellites shouting across the sky, humans have always found a way to learn and grow. Let’s continue the legacy.",
    "Imagine building the impossible—like walking on the moon or connecting the world in seconds. Learning made it happen. Keep building the impossible.",
    "Curiosity transformed stones into tools, whispers into phones, and ideas into innovations. Today, you add to that unstoppable momentum.",
    "We’ve gone from hunting to harnessing the power of the atom. Learning is how we got here—and how you’ll carry us even further.",
    "We dared to believe we could fly, then dared to believe we could go beyond. Keep daring, keep learning, and let’s conquer even more.",
    "From shadows to neon lights, from the unknown to the understood, we’ve always pursued growth through learning. Stay curious.",
    "Our greatest strength isn’t muscle, but mind. From building cathedrals to coding artificial worlds, every great work began with learning.",
    "Once we only imagined soaring through the sky, now we do it every day. Keep imagining, keep learning—the sky’s not the limit.",
    "We crossed oceans, explored galaxies, and created entire virtual worlds—all thanks to a learning mind. Keep exploring.",
    "We unlocked the atom, mapped the genome, and even sent messages beyond our planet. Learning has always been the key. Today, you hold it.",
    "We dreamed of skyscrapers and built them, imagined instant connections and coded them. Keep learning, and let’s keep building dreams.",
    "From humble huts to reaching the stars, humans have always learned and adapted. Today, you continue this incredible journey.",
    "We turned darkness into light, distance into instant, and dreams into data. All through the power of learning. Your next step starts here.",
    "Our greatest achievements all began with a single step towards learning. Today, you take another step for all of us. Keep pushing.",
    "We’ve built rockets, created art that spans generations, and solved mysteries—all by choosing to learn. Let’s keep solving.",
    "Curiosity built bridges and skyscrapers, explored worlds within and beyond, and created connections across time. Keep that curiosity alive."
)

/**
 * Pool of background photo URLs that the swap loop in QuizLoadingUi uses only when the caller
 * passes an empty loadingImages list. Each entry goes unchanged to the image request builder and
 * to PaletteGenerator.getColors, so every entry must be a complete URL that both accept. Path
 * segments are percent-encoded as written and must stay encoded. The value is a public top-level
 * property, so it can be read from outside this file.
 */
val localLoadingImages = listOf(
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2F1d2fae03-895c-450d-8a4b-cc3ff2697175.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2F6c7042ae-079c-4436-a369-a7178c441cea.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2F881d52d0-42f7-4504-8975-344b15c70af0.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fdb32f44f-6258-4ea3-8148-12d84dd103f3.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fimage%20(4).webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fimage.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fout-0%20(1).webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fout-0%20(5).webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-8481645.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-18528202.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-20992933.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-2603464.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-4512439.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-5378463.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-20721.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-14924121.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-14577681.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-2291811.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-28839153.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-20240881.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-9667559.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-9669090.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-5407044.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-27977986.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-159888.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-11418147.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-17693468.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-12720522.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-17485657.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-10963919.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-5799506.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-3607995.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-723496.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-785293.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-920689.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-714701.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-21323.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-7471612.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-2544990.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-2563462.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-2688661.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-2918152.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-4171925.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-11650083.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-9704106.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-14000470.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-16603906.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-1089438.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-12488588.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-8108722.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-14819811.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-2523959.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-14493658.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-3520696.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-14618894.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-10075565.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-163100.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-260024.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-262333.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-266526.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-414860.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-41951.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-432939.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-5531418.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-1093161.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-27643454.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-14681924.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-9352.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-586030.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-12784315.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-7838624.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-14695879.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-6041464.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-5380618.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-2730173.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-4043956.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-12978862.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Fpexels-photo-3308588.webp?alt=media&token=DOWNLOAD_TOKEN",
    "https://firebasestorage.googleapis.com/v0/b/example-app.example/o/Assets%2Fimages%2FloadingImages%2Freplicate-prediction-08y7n5xp4hrm80cm1w4bs286gr.webp?alt=media&token=DOWNLOAD_TOKEN",
)

/**
 * Places every URL in a five-column lazy grid of 200dp cropped tiles drawn at 1% opacity. Each
 * tile makes the image loader request and draw its photo while staying almost invisible on screen.
 * LazyVerticalGrid composes only the cells that fall inside its viewport, plus whatever it keeps
 * nearby while scrolling. So only the URLs whose tiles fit on screen are requested, not
 * necessarily the whole list. Tiles use the same builder and crossfade settings as the background
 * photo in QuizLoadingUi.
 */
@Composable
private fun PreloadAllImages(loadingImages: List<String>) {
    // The context is read from the composition local and passed to getImageRequestBuilder for
    // every tile. Reading it once here keeps the lookup out of the per-item lambda.
    val context = LocalContext.current
    // GridCells.Fixed(5) splits the available width into five equal columns, whatever the screen
    // size. fillMaxSize makes the grid take all of its parent's space. A caller that wants it
    // unseen has to place it where near-transparent tiles across the whole area are acceptable.
    LazyVerticalGrid(columns = GridCells.Fixed(5), modifier = Modifier.fillMaxSize()) {
        // No key lambda is given, so items are identified by position. A duplicate URL in the list
        // therefore becomes its own tile and its own request entry. The list is converted with
        // toImmutableList before it is handed to items.
        items(loadingImages.toImmutableList()) {
            // Each tile is 200dp square with crop scaling, so photos of any aspect ratio fill the
            // tile. The alpha of 0.01 keeps the tile in the draw pass while making it close to
            // invisible. The crossfade of 1000 ms matches the background photo's request, so both
            // requests for a URL are built with the same settings. An empty contentDescription is
            // passed for every tile.
            AsyncImage(
                model = getImageRequestBuilder(context)
                    .data(it)
                    .crossfade(1000)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .size(200.dp)
                    .alpha(0.01f),
                contentScale = ContentScale.Crop
            )
        }
    }

}

/**
 * Takes a list of photo URLs, which may be empty, and runs entirely on its own: it has no
 * callbacks or return value, so loading ends when the caller removes it from composition. The list
 * is only ever sampled at random. Passing a list that is not equal to the previous one restarts
 * the swap loop, which switches the photo at once. Timing example: at t=0 a photo is picked and
 * its palette is requested; the colours animate for 2 s once the palette arrives; at t=16 s the
 * next photo is picked, and so on.
 */
@Composable
fun QuizLoadingUi(
    loadingImages: List<String>,
) {
    // This one context serves both the image request builder and PaletteGenerator.getColors. The
    // palette effect's lambda captures it, so the same instance reaches the coroutine.
    val context = LocalContext.current

    // The first URL is drawn only from the caller's list, and remember keeps it across
    // recompositions. If that list is empty, the value starts as an empty string until the swap
    // loop's first pass supplies a URL from localLoadingImages. That first pass runs without
    // waiting, so even a non-empty list gets a second random pick right away. The second pick may
    // be the same URL.
    var currentImage by remember { mutableStateOf(loadingImages.randomOrNull() ?: "") }
    // Set by the swap loop to the URL that is being replaced, just before a new one is chosen. It
    // starts empty and is only written inside that loop.
    var previousImage by remember { mutableStateOf("") }

    // Stays null until the first palette extraction assigns it. Each animated colour below falls
    // back through its chain while it is null. It is never set back to null, so after a swap the
    // previous photo's colours stay on screen until the new palette is assigned.
    var imageColors by remember { mutableStateOf<ImageColors?>(null) }

    // Extract colors when the image changes
    LaunchedEffect(currentImage) {
        // The effect is keyed on currentImage, so every URL change cancels this coroutine and
        // starts a new one for the new URL. If getColors is still suspended when the URL changes,
        // the cancelled run never reaches this assignment, so an older photo's palette cannot
        // replace a newer one's. A new value assigned here retargets all three animateColorAsState
        // calls below.
        imageColors = PaletteGenerator.getColors(currentImage, context)
    }

    // Periodically change the image
    LaunchedEffect(loadingImages) {
        // The loop never exits on its own. It stops only when its coroutine is cancelled: when
        // QuizLoadingUi leaves composition, or when a loadingImages value that is not equal to the
        // old one restarts the effect. The swap happens before the delay, so each start of the
        // effect, including the first composition, switches the photo at once.
        while (true) {
            // Saves the outgoing URL before it is overwritten. On the first pass this is the value
            // chosen when currentImage was remembered.
            previousImage = currentImage
            // The fallback is checked on every pass against the list this effect captured. The
            // effect restarts whenever loadingImages changes, so that captured list is always the
            // current one. Example: the caller passes an empty list, so every pass draws from
            // localLoadingImages; later the caller passes three URLs, so the effect restarts and
            // picks only from those three.
            val imageCollection = loadingImages.ifEmpty { localLoadingImages }
            // A random pick can repeat the URL already showing. With a one-element list, every
            // pass picks that same URL. mutableStateOf's default equality policy treats that write
            // as no change, so the palette effect is not restarted and the photo does not reload.
            // The empty-string branch is reached only when both lists are empty.
            currentImage = imageCollection.randomOrNull() ?: ""

            // The wait between swaps is 16,000 ms, or 16 s. A new photo crossfades in over 1 s,
            // and its colours animate over 2 s after its palette is assigned. If extraction is
            // quick, each photo spends roughly 13 to 14 s with both image and colours fully
            // settled. Changing this delay changes only how often the photo swaps; the crossfade
            // and colour timings stay as they are.
            delay(16_000)
        }
    }

    // The root Box layers its children in declaration order: the photo first, then the content
    // column on top of it. The dark_surface fill sits underneath both and shows wherever the photo
    // has not drawn, such as before the first load finishes.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(dark_surface, shape = RectangleShape)
    ) {

            // Colour of the tips and of the "Creating Quiz..." label. It tries the palette's
            // darkVibrantBodyText, then darkMuted, then the theme's onPrimary. Example: a palette
            // with no darkVibrantBodyText but a darkMuted swatch gives darkMuted. While
            // imageColors is null, the theme colour is used. Each change of target animates over a
            // 2000 ms tween rather than jumping.
            val bodyTextColor by animateColorAsState(
                targetValue = imageColors?.darkVibrantBodyText
                    ?: imageColors?.darkMuted
                    ?: MaterialTheme.colorScheme.onPrimary,
                animationSpec = tween(2000),
                label = ""
            )

            // Middle colour of the shimmer gradient. It tries the palette's darkVibrant, then
            // dominant, then a fixed light grey, so the bar still has a band before any palette
            // exists. It animates over the same 2000 ms tween as the other colours, so all three
            // move together when a new palette arrives.
            val shimmerBackgroundColor by animateColorAsState(
                targetValue = imageColors?.darkVibrant
                    ?: imageColors?.dominant
                    ?: Color(0xFFDADADA),
                animationSpec = tween(2000),
                label = ""
            )
        // Colour at both ends of the shimmer gradient. It tries the palette's vibrant, then muted,
        // then the theme's primary. It shares the 2000 ms tween with the other two colours, so the
        // whole shimmer recolours in step with the body text.
        val shimmerTextColor by animateColorAsState(
            targetValue = imageColors?.vibrant
                ?: imageColors?.muted
                ?: MaterialTheme.colorScheme.primary,
            animationSpec = tween(2000),
            label = ""
        )

            // The current photo fills the whole Box and is cropped to the screen's aspect ratio.
            // It uses the same builder and 1000 ms crossfade as the preload tiles. When
            // currentImage changes, the request is rebuilt for the new URL, and the crossfade
            // blends the new photo in rather than snapping to it.
            AsyncImage(
                model = getImageRequestBuilder(context)
                    .data(currentImage)
                    .crossfade(1000)
                    .build(),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop
            )

            // This column holds the animation, tips and status bar above the photo. It centers its
            // content both ways when everything fits. When the content is taller than the screen,
            // verticalScroll lets it scroll, so long tips on short screens can still be reached.
            // The 16dp padding is applied after the scroll modifier, so it sits inside the
            // scrolling area.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                // The animation asset is read once and kept in remembered state. The state is
                // never reassigned, so the same asset is passed to LottieView on every
                // recomposition.
                val loadingPin by remember { mutableStateOf(LottieAssets.loadingPin) }

                // Wrapper that centers the loading animation. It is given a weight of 2f within
                // the outer column.
                Column(
                    modifier = Modifier.weight(2f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The animation is 300dp tall and repeats because isLoop is true. It keeps
                    // playing for as long as the screen stays composed, independent of the photo
                    // swaps.
                    LottieView(
                        Modifier.height(300.dp),
                        loadingPin,
                        isLoop = true
                    )
                }
                // Wrapper that centers the tips horizontally under the animation. It has no
                // weight, so it takes only the height of the tip currently shown.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // FadingTexts receives the full tip list and a style built from titleLarge.
                    // The style takes bodyTextColor, so whichever tip is showing changes colour
                    // along with each new palette over the 2 s tween. Centered alignment and a
                    // 32sp line height keep wrapped tips readable at full width.
                    FadingTexts(
                        texts = quizLoadingTips,
                        style = MaterialTheme.typography.titleLarge.copy(
                            color = bodyTextColor,
                            textAlign = TextAlign.Center,
                            lineHeight = 32.sp
                        ),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // Gap between the tips and the status bar.
                Spacer(modifier = Modifier.height(24.dp))

                // A 50dp full-width status bar drawn with shimmerEffect. The gradient list is end,
                // middle, end, so both edges share one colour and the contrast sits in the centre.
                // All three entries are animated states, so the bar recolours together with the
                // photo. A duration of 4000 is passed to shimmerEffect, which controls the sweep.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .shimmerEffect(
                            duration = 4000,
                            colors = listOf(
                                shimmerTextColor,
                                shimmerBackgroundColor,
                                shimmerTextColor
                            ),
                        ),
                    contentAlignment = Alignment.Center
                ){
                    // The fixed status label sits centred on the shimmer. It uses bodyTextColor
                    // rather than either shimmer colour, so it follows the same fallback chain and
                    // animation as the tips.
                    Text(
                        text = "Creating Quiz...",
                        color = bodyTextColor,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // Gives 24dp below the status bar, matching the gap above it. This is added before
                // the column's own 16dp bottom padding.
                Spacer(modifier = Modifier.height(24.dp))
            }

    }
}
