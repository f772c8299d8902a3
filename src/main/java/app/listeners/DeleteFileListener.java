package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.britezo.fbdownloader.R;
import com.britezo.fbdownloader.activity.GalleryFullViewActivity;

public class DeleteFileListener implements View.OnClickListener {
    public final GalleryFullViewActivity activity;

    /**
     * Asks for confirmation before deleting the file at activity.position; the parameter named
     * position is the clicked view, not an index.
     */
    @Override public void onClick(View position) {
        d.b.c.g_2.a builder = new d.b.c.g_2.a(activity.host);
        String yes = activity.getResources().getString(R.string.yes);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The list entry is removed only if deleting the file succeeded; if the delete
                // fails, nothing else changes.
                if (activity.imageFiles.get(activity.position).delete())
                    activity.deleteImage(activity.position);
            }

        };
        AlertController.AlertParams params = builder.a;
        params.f = yes;
        params.g = onClickListener;
        String str = activity.getResources().getString(R.string.no);
        DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing no just cancels the dialog; no file is touched.
                dialog.cancel();
            }
        };
        AlertController.AlertParams params2 = builder.a;
        params2.h = str;
        params2.i = onClickListener2;
        d.b.c.g_2 dialog = builder.a();
        dialog.setTitle(activity.getResources().getString(R.string.do_u_want_to_dlt));
        dialog.show();
    }

    public DeleteFileListener(GalleryFullViewActivity activity) {
        this.activity = activity;
    }
}
