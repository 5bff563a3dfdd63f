/*
 * Marks media results; adds nothing to Result itself.
 */
package app.cast.media;

import com.google.android.gms.common.api.Result;

public interface MediaResult extends Result {
}
