/*
 * Lowercase constants match the JSON type strings through Gson's name-based enum mapping.
 */
package com.lordarex.zenvotia3.service.records.response

enum class EntityType {
    user,
    record,
    attachment
}
