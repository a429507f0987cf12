/*
 * Opens a clicked link's address with an ACTION_VIEW intent.
 */
package links

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/**
 * Opens a clicked link of the sign-in terms in the browser: the link's tag is its address. [kind]
 * tells the two links apart (0 the terms of service, 1 the privacy policy); both open the same way.
 */
class OpenLinkListener(private val context: Context, val kind: Int) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        // Only Clickable annotations may be passed; a Url annotation fails this cast.
        val address = (link as LinkAnnotation.Clickable).tag
        // NEW_TASK lets the start work from a non-activity context; if no app handles the address,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
