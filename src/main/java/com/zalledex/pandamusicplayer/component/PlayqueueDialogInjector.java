/*
 * Declares the one call that supplies a PlayqueueDialog with its dependencies.
 */
package com.zalledex.pandamusicplayer.component;

import com.zalledex.pandamusicplayer.ui.dialogs.PlayqueueDialog;

public interface PlayqueueDialogInjector {
    void inject(PlayqueueDialog playqueueDialog);
}
