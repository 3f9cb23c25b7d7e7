/*
 * Pairs an optional attachment with an optional date4j date.
 */
package com.lordarex.zenvotia3.storage.attachments.model

import com.lordarex.zenvotia3.model.Attachment
import hirondelle.date4j.DateTime

data class AttachmentWithDate(var attachment: Attachment? = null, var date: DateTime? = null)
