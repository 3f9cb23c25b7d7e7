/*
 * Builds a fixed list of onboarding screen descriptions as view-model objects, ready for code that
 * renders them one after another. Every entry is a ScreenContentVM whose params type decides which
 * fields matter: "single_select" and "multi_select" screens fill options and leave the review
 * fields blank, the "review" screen fills only its ReviewVM, and the "benefits" screen fills only
 * benefits. The positions run from 5 to 13 with no gaps and appear in ascending order, so list
 * order and position order agree. Only the benefits entries need app resources, through the R
 * drawable ids used as placeholders.
 */
package unnamed

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.model.BenefitVM
import com.lordarex.zenvotia3.ui.model.OptionsVM
import com.lordarex.zenvotia3.ui.model.ParamsVM
import com.lordarex.zenvotia3.ui.model.ReviewVM
import com.lordarex.zenvotia3.ui.model.ScreenContentVM

/**
 * Has an expression body, so each call runs listOf again and returns a new read-only
 * List<ScreenContentVM>. Option keys are unique within a screen but not across screens. For
 * example, "other" appears under "how_can_we_refer_to_you", "your_goals" and "your_interests", so
 * a saved answer needs its screen key as well as its option key. The age keys "0", "20", "30",
 * "40" and "50" are strings, not numbers. The review and benefits screens have an empty key and
 * collect no answer. Icon and avatar values are paths beginning with "/images/onboarding/", not
 * full URLs, and imageUrl is empty on all nine screens.
 */
fun getMockScreenContentList() = listOf(
    ScreenContentVM(
        title = "How can we refer to you?",
        description = "Please select one option:",
        position = 5,
        tag = "quiz",
        key = "how_can_we_refer_to_you",
        imageUrl = "",
        params = ParamsVM(
            type = "single_select",
            options = listOf(
                OptionsVM(key = "she", title = "She / Her"),
                OptionsVM(key = "he", title = "He/Him"),
                OptionsVM(key = "they", title = "They / Them"),
                OptionsVM(key = "other", title = "Other"),
            ),
            review = ReviewVM(
                mark = "",
                description = "",
                avatar = ""
            ),
            benefits = listOf(),
        )
    ),
    ScreenContentVM(
        title = "How old are you?",
        description = "Please select one option:",
        position = 6,
        tag = "quiz",
        key = "how_old_are_you",
        imageUrl = "",
        params = ParamsVM(
            type = "single_select",
            options = listOf(
                OptionsVM(key = "0", title = "Less Than 20"),
                OptionsVM(key = "20", title = "20s"),
                OptionsVM(key = "30", title = "30s"),
                OptionsVM(key = "40", title = "40s"),
                OptionsVM(key = "50", title = "50s or older"),
            ),
            review = ReviewVM(
                mark = "",
                description = "",
                avatar = ""
            ),
            benefits = listOf(),
        )
    ),
    ScreenContentVM(
        title = "What’s your goal with journaling?",
        description = "You can select more than one option:",
        position = 7,
        tag = "quiz",
        key = "your_goals",
        imageUrl = "",
        params = ParamsVM(
            type = "multi_select",
            options = listOf(
                OptionsVM(key = "reduce_stress_or_anxiety", title = "Reduce stress or anxiety"),
                OptionsVM(key = "improve_mood", title = "Improve mood"),
                OptionsVM(key = "save_precious_memories", title = " Save precious memories"),
                OptionsVM(key = "increase_focus_and_productivity", title = "Increase focus & productivity"),
                OptionsVM(key = "motivate_yourself", title = "Motivate yourself"),
                OptionsVM(key = "other", title = "Other"),
            ),
            review = ReviewVM(
                mark = "",
                description = "",
                avatar = ""
            ),
            benefits = listOf(),
        )
    ),
    ScreenContentVM(
        title = "Tim Ferriss",
        description = "New York Times best-selling author of “4-hour working week”",
        position = 8,
        tag = "review",
        key = "",
        imageUrl = "",
        params = ParamsVM(
            type = "review",
            review = ReviewVM(
                mark = "",
                description = "Five Minute Journal is very helpful for focus, appreciation and keeping things simple. Journaling trains you to notice the little things that ultimately translate to big things and not vice versa.",
                avatar = "/images/onboarding/avatar.png"
            ),
            benefits = listOf(),
            options = listOf()
        )
    ),
    ScreenContentVM(
        title = "What topics are you interested in?",
        description = "You can select more than one option:",
        position = 9,
        tag = "quiz",
        key = "your_interests",
        imageUrl = "",
        params = ParamsVM(
            type = "multi_select",
            options = listOf(
                OptionsVM(key = "better_resting", title = "Better resting"),
                OptionsVM(key = "meditation", title = "Meditation"),
                OptionsVM(key = "getting_more_energy", title = "Getting more energy"),
                OptionsVM(key = "breathwork", title = "Breathwork"),
                OptionsVM(key = "practicing_gratitude", title = "Practicing gratitude"),
                OptionsVM(key = "other", title = "Other"),
            ),
            review = ReviewVM(
                mark = "",
                description = "",
                avatar = ""
            ),
            benefits = listOf(),
        )
    ),
    ScreenContentVM(
        title = "What’s your history with journaling?",
        description = "Please select one option:",
        position = 10,
        tag = "quiz",
        key = "your_history",
        imageUrl = "",
        params = ParamsVM(
            type = "single_select",
            options = listOf(
                OptionsVM(key = "newcomer", title = "I’m new to it resting"),
                OptionsVM(key = "occasional", title = "I’m journaling occasionally"),
                OptionsVM(key = "regular", title = "I’m journaling regularly"),
                OptionsVM(key = "past", title = "I was journaling but stopped"),
            ),
            review = ReviewVM(
                mark = "",
                description = "",
                avatar = ""
            ),
            benefits = listOf(),
        )
    ),
    ScreenContentVM(
        title = "What you achieve with gratitude journaling",
        description = "",
        position = 11,
        tag = "benefits",
        key = "",
        imageUrl = "",
        params = ParamsVM(
            type = "benefits",
            review = ReviewVM(
                mark = "",
                description = "",
                avatar = ""
            ),
            benefits = listOf(
                BenefitVM(
                    title = "Boost Your Mind",
                    description = "Unleash gratitude's power to elevate your mood and dissolve stress, making each day brighter and your mental landscape more vibrant.",
                    icon = "/images/onboarding/benefits-boost.png",
                    placeholder = R.drawable.img_benefits_boost_your_mind
                ),
                BenefitVM(
                    title = "Deepen Connections",
                    description = "Share gratitude to strengthen bonds, weaving love and support into the fabric of your relationships.",
                    icon = "/images/onboarding/benefits-connections.png",
                    placeholder = R.drawable.img_benefit_deepen_connections
                ),
                BenefitVM(
                    title = "Elevate Your Health",
                    description = "Let gratitude rejuvenate your body and spirit, improving sleep, reducing stress, and boosting your overall wellbeing with a dash of positivity.",
                    icon = "/images/onboarding/benefits-health.png",
                    placeholder = R.drawable.img_benefit_elevate_your_health
                )
            ),
            options = listOf()
        )
    ),
    ScreenContentVM(
        title = "What challenges do you face with journaling?",
        description = "Please select one option:",
        position = 12,
        tag = "quiz",
        key = "challenges",
        imageUrl = "",
        params = ParamsVM(
            type = "single_select",
            options = listOf(
                OptionsVM(
                    key = "i_was_journaling_but_stopped",
                    title = "I was journaling but stopped"
                ),
                OptionsVM(
                    key = "knowing_what_to_write_about",
                    title = "Knowing what to write about"
                ),
                OptionsVM(
                    key = "keeping_entries_organized",
                    title = "Keeping entries organized"
                ),
                OptionsVM(
                    key = "staying_motivated_to_continue_journaling",
                    title = "Staying motivated to continue journaling"
                ),
                OptionsVM(
                    key = "integrating_journaling_into_busy_schedule",
                    title = "Integrating journaling into busy schedule"
                ),
            ),
            review = ReviewVM(
                mark = "",
                description = "",
                avatar = ""
            ),
            benefits = listOf(),
        )
    ),
    ScreenContentVM(
        title = "What kind of prompts do you find most helpful for journaling?",
        description = "Please select one option:",
        position = 13,
        tag = "quiz",
        key = "most_helpful",
        imageUrl = "",
        params = ParamsVM(
            type = "single_select",
            options = listOf(
                OptionsVM(key = "reflective_questions", title = "Reflective questions"),
                OptionsVM(key = "inspirational_quotes", title = "Inspirational quotes"),
                OptionsVM(key = "goal_setting_prompts", title = "Goal setting prompts"),
                OptionsVM(key = "gratitude_prompts", title = "Gratitude prompts"),
                OptionsVM(key = "free_writing_space", title = "Free writing space"),
            ),
            review = ReviewVM(
                mark = "",
                description = "",
                avatar = ""
            ),
            benefits = listOf(),
        )
    ),
)
