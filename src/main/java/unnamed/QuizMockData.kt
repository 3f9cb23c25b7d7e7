package unnamed

import com.lordarex.zenvotia.R
import com.lordarex.zenvotia3.ui.model.BenefitVM
import com.lordarex.zenvotia3.ui.model.OptionsVM
import com.lordarex.zenvotia3.ui.model.ParamsVM
import com.lordarex.zenvotia3.ui.model.ReviewVM
import com.lordarex.zenvotia3.ui.model.ScreenContentVM

fun getMockScreenContentList() = listOf(
    ScreenContentVM(
        title = "How can we refer to you?",
        description = "Please select one option:",
        id = 5,
        type = "quiz",
        code = "how_can_we_refer_to_you",
        objectPath = "",
        params = ParamsVM(
            type = "single_select",
            options = listOf(
                OptionsVM(id = "she", description = "She / Her"),
                OptionsVM(id = "he", description = "He/Him"),
                OptionsVM(id = "they", description = "They / Them"),
                OptionsVM(id = "other", description = "Other"),
            ),
            reviewVM = ReviewVM(
                name = "",
                description = "",
                imagePath = ""
            ),
            benefits = listOf(),
        )
    ),
    ScreenContentVM(
        title = "How old are you?",
        description = "Please select one option:",
        id = 6,
        type = "quiz",
        code = "how_old_are_you",
        objectPath = "",
        params = ParamsVM(
            type = "single_select",
            options = listOf(
                OptionsVM(id = "0", description = "Less Than 20"),
                OptionsVM(id = "20", description = "20s"),
                OptionsVM(id = "30", description = "30s"),
                OptionsVM(id = "40", description = "40s"),
                OptionsVM(id = "50", description = "50s or older"),
            ),
            reviewVM = ReviewVM(
                name = "",
                description = "",
                imagePath = ""
            ),
            benefits = listOf(),
        )
    ),
    ScreenContentVM(
        title = "What’s your goal with journaling?",
        description = "You can select more than one option:",
        id = 7,
        type = "quiz",
        code = "your_goals",
        objectPath = "",
        params = ParamsVM(
            type = "multi_select",
            options = listOf(
                OptionsVM(id = "reduce_stress_or_anxiety", description = "Reduce stress or anxiety"),
                OptionsVM(id = "improve_mood", description = "Improve mood"),
                OptionsVM(id = "save_precious_memories", description = " Save precious memories"),
                OptionsVM(id = "increase_focus_and_productivity", description = "Increase focus & productivity"),
                OptionsVM(id = "motivate_yourself", description = "Motivate yourself"),
                OptionsVM(id = "other", description = "Other"),
            ),
            reviewVM = ReviewVM(
                name = "",
                description = "",
                imagePath = ""
            ),
            benefits = listOf(),
        )
    ),
    ScreenContentVM(
        title = "Tim Ferriss",
        description = "New York Times best-selling author of “4-hour working week”",
        id = 8,
        type = "review",
        code = "",
        objectPath = "",
        params = ParamsVM(
            type = "review",
            reviewVM = ReviewVM(
                name = "",
                description = "Five Minute Journal is very helpful for focus, appreciation and keeping things simple. Journaling trains you to notice the little things that ultimately translate to big things and not vice versa.",
                imagePath = "/images/onboarding/avatar.png"
            ),
            benefits = listOf(),
            options = listOf()
        )
    ),
    ScreenContentVM(
        title = "What topics are you interested in?",
        description = "You can select more than one option:",
        id = 9,
        type = "quiz",
        code = "your_interests",
        objectPath = "",
        params = ParamsVM(
            type = "multi_select",
            options = listOf(
                OptionsVM(id = "better_resting", description = "Better resting"),
                OptionsVM(id = "meditation", description = "Meditation"),
                OptionsVM(id = "getting_more_energy", description = "Getting more energy"),
                OptionsVM(id = "breathwork", description = "Breathwork"),
                OptionsVM(id = "practicing_gratitude", description = "Practicing gratitude"),
                OptionsVM(id = "other", description = "Other"),
            ),
            reviewVM = ReviewVM(
                name = "",
                description = "",
                imagePath = ""
            ),
            benefits = listOf(),
        )
    ),
    ScreenContentVM(
        title = "What’s your history with journaling?",
        description = "Please select one option:",
        id = 10,
        type = "quiz",
        code = "your_history",
        objectPath = "",
        params = ParamsVM(
            type = "single_select",
            options = listOf(
                OptionsVM(id = "newcomer", description = "I’m new to it resting"),
                OptionsVM(id = "occasional", description = "I’m journaling occasionally"),
                OptionsVM(id = "regular", description = "I’m journaling regularly"),
                OptionsVM(id = "past", description = "I was journaling but stopped"),
            ),
            reviewVM = ReviewVM(
                name = "",
                description = "",
                imagePath = ""
            ),
            benefits = listOf(),
        )
    ),
    ScreenContentVM(
        title = "What you achieve with gratitude journaling",
        description = "",
        id = 11,
        type = "benefits",
        code = "",
        objectPath = "",
        params = ParamsVM(
            type = "benefits",
            reviewVM = ReviewVM(
                name = "",
                description = "",
                imagePath = ""
            ),
            benefits = listOf(
                BenefitVM(
                    title = "Boost Your Mind",
                    description = "Unleash gratitude's power to elevate your mood and dissolve stress, making each day brighter and your mental landscape more vibrant.",
                    image = "/images/onboarding/benefits-boost.png",
                    localImage = R.drawable.img_benefits_boost_your_mind
                ),
                BenefitVM(
                    title = "Deepen Connections",
                    description = "Share gratitude to strengthen bonds, weaving love and support into the fabric of your relationships.",
                    image = "/images/onboarding/benefits-connections.png",
                    localImage = R.drawable.img_benefit_deepen_connections
                ),
                BenefitVM(
                    title = "Elevate Your Health",
                    description = "Let gratitude rejuvenate your body and spirit, improving sleep, reducing stress, and boosting your overall wellbeing with a dash of positivity.",
                    image = "/images/onboarding/benefits-health.png",
                    localImage = R.drawable.img_benefit_elevate_your_health
                )
            ),
            options = listOf()
        )
    ),
    ScreenContentVM(
        title = "What challenges do you face with journaling?",
        description = "Please select one option:",
        id = 12,
        type = "quiz",
        code = "challenges",
        objectPath = "",
        params = ParamsVM(
            type = "single_select",
            options = listOf(
                OptionsVM(
                    id = "i_was_journaling_but_stopped",
                    description = "I was journaling but stopped"
                ),
                OptionsVM(
                    id = "knowing_what_to_write_about",
                    description = "Knowing what to write about"
                ),
                OptionsVM(
                    id = "keeping_entries_organized",
                    description = "Keeping entries organized"
                ),
                OptionsVM(
                    id = "staying_motivated_to_continue_journaling",
                    description = "Staying motivated to continue journaling"
                ),
                OptionsVM(
                    id = "integrating_journaling_into_busy_schedule",
                    description = "Integrating journaling into busy schedule"
                ),
            ),
            reviewVM = ReviewVM(
                name = "",
                description = "",
                imagePath = ""
            ),
            benefits = listOf(),
        )
    ),
    ScreenContentVM(
        title = "What kind of prompts do you find most helpful for journaling?",
        description = "Please select one option:",
        id = 13,
        type = "quiz",
        code = "most_helpful",
        objectPath = "",
        params = ParamsVM(
            type = "single_select",
            options = listOf(
                OptionsVM(id = "reflective_questions", description = "Reflective questions"),
                OptionsVM(id = "inspirational_quotes", description = "Inspirational quotes"),
                OptionsVM(id = "goal_setting_prompts", description = "Goal setting prompts"),
                OptionsVM(id = "gratitude_prompts", description = "Gratitude prompts"),
                OptionsVM(id = "free_writing_space", description = "Free writing space"),
            ),
            reviewVM = ReviewVM(
                name = "",
                description = "",
                imagePath = ""
            ),
            benefits = listOf(),
        )
    ),
)
