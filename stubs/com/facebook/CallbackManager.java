// Stand-in for the Facebook SDK's CallbackManager (see FacebookSdk): nothing calls it.
package com.facebook;

/**
 * The real interface declares onActivityResult; this one declares nothing.
 */
public interface CallbackManager {
}
