/*
 * Base binding for the link tab. It holds the included how-to binding, the link input, the paste
 * and download buttons and the native ad template as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of the link tab that HomeFragment and its listeners read.
 */
public abstract class FragmentUrlDownloadBinding extends PlainBinding {

    /**
     * howTo is a nested binding for an included layout, not a view. Zero observed local fields is
     * passed up.
     */
    public FragmentUrlDownloadBinding(Object obj, View view, HowToBinding howTo, EditText urlInput, Button pasteButton, Button downloadButton, TemplateView nativeAdTemplate) {
        super(obj, view, 0);
        this.howTo = howTo;
        this.urlInput = urlInput;
        this.pasteButton = pasteButton;
        this.downloadButton = downloadButton;
        this.nativeAdTemplate = nativeAdTemplate;
    }

    public final Button downloadButton;
    public final HowToBinding howTo;
    public final TemplateView nativeAdTemplate;
    public final Button pasteButton;
    public final EditText urlInput;
}
