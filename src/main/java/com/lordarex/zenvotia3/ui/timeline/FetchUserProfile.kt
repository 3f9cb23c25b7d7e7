package com.lordarex.zenvotia3.ui.timeline

import com.lordarex.zenvotia3.managers.BaseResult

// Fetch the user profile from the profile manager and return the result.
internal suspend fun TimelinePresenter.fetchUserProfile(): BaseResult = userProfileManager.getProfile()
