package com.lordarex.zenvotia3.ui.insights.data

/**
 * Interface for all insight items.
 */
interface InsightItem
