package com.lordarex.zenvotia3.model

/**
 * Only the first section of the given type is checked, so a later duplicate is ignored; missing or
 * blank gives false.
 */
fun List<RecordSection>.hasSection(type: RecordSectionType): Boolean {
    return this.firstOrNull { it.type == type }?.isNotBlank() == true
}

fun List<RecordSection>.hasMorningSection(): Boolean {
    return this.hasSection(RecordSectionType.MORNING)
}

fun List<RecordSection>.hasEveningSection(): Boolean {
    return this.hasSection(RecordSectionType.EVENING)
}

/**
 * Returns the first match even if blank, or null when absent.
 */
fun List<RecordSection>.getSection(type: RecordSectionType): RecordSection? {
    return this.firstOrNull { it.type == type }
}

fun List<RecordSection>.getMorningSection(): RecordSection? {
    return this.getSection(RecordSectionType.MORNING)
}

fun List<RecordSection>.getEveningSection(): RecordSection? {
    return this.getSection(RecordSectionType.EVENING)
}
