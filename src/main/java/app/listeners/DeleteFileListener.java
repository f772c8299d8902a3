/*
 * Shows a yes/no confirmation dialog and, on yes, deletes the file shown at the gallery's current
 * position from disk and then from the activity's list.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.britezo.fbdownloader.R;
import com.britezo.fbdownloader.activity.GalleryFullViewActivity;

public class DeleteFileListener implements View.OnClickListener {
    public final GalleryFullViewActivity activity;

    /**
     * Asks for confirmation before deleting the file at activity.position.
     */
    @Override public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.host);
        String yes = activity.getResources().getString(R.string.yes);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index is read when yes is tapped, using the position that
                // GalleryPageChangeListener keeps current; deleteImage runs only if delete()
                // returns true, so a failed delete leaves the list unchanged.
                if (activity.imageFiles.get(activity.position).delete())
                    activity.deleteImage(activity.position);
            }

        };
        builder.setPositiveButton(yes, onClickListener);
        String str = activity.getResources().getString(R.string.no);
        DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        builder.setNegativeButton(str, onClickListener2);
        AlertDialog dialog = builder.create();
        // The title is set on the built dialog, and the no button just cancels it without touching
        // any file.
        dialog.setTitle(activity.getResources().getString(R.string.do_u_want_to_dlt));
        dialog.show();
    }

    public DeleteFileListener(GalleryFullViewActivity activity) {
        this.activity = activity;
    }
}
