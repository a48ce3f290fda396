/*
 * Shows an NFC prompt screen by inflating its layout and then picking an icon for it. In
 * onViewCreated the icon first comes from a mipmap named "nfc_image", looked up through
 * LocalizedResources. If that lookup gives nothing, a bundled NFC drawable is used instead and
 * tinted with the anchor text colour. The nested Companion only builds a new instance.
 */
package branovio;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.elnono.tenants.blueowlcoffee.R;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.core.content.ContextCompat;

import app.payment.LocalizedResources;

public final class BranoVioFragment extends Fragment {
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false argument means the container is used only for layout parameters, so the
        // fragment system can attach the view itself.
        return inflater.inflate(R.layout.fragment_nfc_prompt, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView icon = (ImageView) view.findViewById(R.id.nfcIv);

        Drawable drawable = new LocalizedResources(view.getContext()).getMipmapByName("nfc_image");
        if (drawable != null) {
            icon.setImageDrawable(drawable);
            // The tint is cleared so that a custom image keeps its own colours and is not
            // recoloured by a tint left over from the layout.
            icon.setImageTintList(null);
        } else {
            icon.setImageDrawable(AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_nfc));
            icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(),
                    R.color.uiProperties_anchorTextColour)));
        }
    }

    public static final class Companion {
        public Companion() {}

        public final BranoVioFragment create() {
            return new BranoVioFragment();
        }
    }
}
