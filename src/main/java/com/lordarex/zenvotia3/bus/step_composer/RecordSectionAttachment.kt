/*
 * Record id plus an optional section-or-item id and an optional file Uri.
 */
package com.lordarex.zenvotia3.bus.step_composer

import android.net.Uri

import java.util.UUID

data class RecordSectionAttachment (
    val recordUuid: UUID,
    val recordSectionOrItemUuid: UUID?,
    val file: Uri?
)
