/*
 * Builds the navigation action that opens the custom share sheet from anywhere in the graph,
 * packing a required intent, an optional title and an optional URI into a Bundle. Callers use only
 * the companion factory, and the private data class supplies the action id and arguments to the
 * navigation library.
 */
package com.lordarex.zenvotia3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class NavigationGraphTimelineDirections private constructor() {
  private data class ActionGlobalCustomShareSheetFragment(
    public val defaultIntent: Intent,
    public val title: String? = null,
    public val instaStoryUri: Uri? = null
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_customShareSheetFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle() 
        // A null title is still stored, as a null entry under the key.
        result.putString("title", this.title)
        // Intent implements Parcelable, so this first branch is the one taken and the others only
        // matter for types that do not.
        if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
          result.putParcelable("defaultIntent", this.defaultIntent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
          result.putSerializable("defaultIntent", this.defaultIntent as Serializable)
        } else {
          throw UnsupportedOperationException(Intent::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the intent, the URI may be null, and a type fitting neither interface is skipped
        // instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("instaStoryUri", this.instaStoryUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("instaStoryUri", this.instaStoryUri as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionGlobalCustomShareSheetFragment(
      defaultIntent: Intent,
      title: String? = null,
      instaStoryUri: Uri? = null
    ): NavDirections = ActionGlobalCustomShareSheetFragment(defaultIntent, title, instaStoryUri)
  }
}
