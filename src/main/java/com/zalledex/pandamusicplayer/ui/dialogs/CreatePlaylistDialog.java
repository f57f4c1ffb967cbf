/*
 * Shows a dialog that asks for a playlist name, creates the playlist, and adds songs to it when
 * song ids were passed in. Each factory stores the ids under the "songs" argument key, as an empty
 * array when there is no song. The input callback reads the ids back only when the user confirms.
 * On success it posts an empty FolderEntry on the EventBus, and on failure it shows a toast.
 */
package com.zalledex.pandamusicplayer.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalledex.pandamusicplayer.EventBus;
import com.zalledex.pandamusicplayer.PlaybackInfo;
import com.zalledex.pandamusicplayer.R;
import com.zalledex.pandamusicplayer.entity.FolderEntry;
import com.zalledex.pandamusicplayer.mvp.model.Song;

public class CreatePlaylistDialog extends DialogFragment {

    /**
     * A null song becomes an empty array, so the playlist is created without adding any songs.
     */
    public static CreatePlaylistDialog newInstance(Song song) {
        long[] songs;
        if (song == null) {
            songs = new long[0];
        } else {
            songs = new long[]{song.id};
        }
        return newInstanceForSongs(songs);
    }

    public static CreatePlaylistDialog newInstanceForSongs(long[] ids) {
        CreatePlaylistDialog dialog = new CreatePlaylistDialog();
        Bundle args = new Bundle();
        args.putLongArray("songs", ids);

        dialog.setArguments(args);
        return dialog;
    }

    public static CreatePlaylistDialog newInstance() {
        return newInstance((Song) null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.create_new_playlist)
                .positiveText(R.string.create)
                .negativeText(R.string.cancel)
                .input(getString(R.string.playlist_name), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The ids are read from the fragment arguments at confirm time; the array
                        // is null only if the fragment was built without a factory.
                        long[] songs = getArguments().getLongArray("songs");
                        long id = PlaybackInfo.createPlaylist(getActivity(), input.toString());
                        // createPlaylist returns -1 when it fails.
                        if (id != -1) {
                            // With no songs, success is reported by a toast; otherwise the songs
                            // are added and no success toast is shown here.
                            if(songs == null || songs.length == 0) {
                                Toast.makeText(getActivity(), R.string.create_playlist_success, Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                PlaybackInfo.addSongsToPlaylist(getActivity(), songs, id);
                            }
                            // Posted after every successful creation, whether or not songs were
                            // added.
                            EventBus.getDefault().post(new FolderEntry());
                        } else {
                            Toast.makeText(getActivity(), R.string.create_playlist_fail, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                })
                .build();
    }
}
