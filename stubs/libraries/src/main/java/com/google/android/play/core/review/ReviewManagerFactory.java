// Stand-in for Play's ReviewManagerFactory (com.google.android.play:review): the served factory's manager asks the
// Play Store's review service, which this host lacks. It hands out the library's own FakeReviewManager, which
// answers a request with a review flow and completes its launch without showing anything. build/android.py leaves
// the served factory class out of the unpacked library.
package com.google.android.play.core.review;

import android.content.Context;
import com.google.android.play.core.review.testing.FakeReviewManager;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new FakeReviewManager(context);
    }
}
