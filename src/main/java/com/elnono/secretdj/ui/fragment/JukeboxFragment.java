/*
 * Lists the jukeboxes for the current venue and opens a song list when one is tapped. onCreateView
 * gets the API client, profile and decorator from the host activity, builds the adapter and shows
 * progress. Every onResume requests the venue's music digest. The response is filtered down to
 * jukebox items, and those items replace the adapter's rows; progress is hidden on both the
 * response and the failure path. Each row's click goes through the callback, which pushes
 * SongListFragment onto the back stack. The host activity must implement UserState and UIProgress.
 */
package com.elnono.secretdj.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnono.secretdj.R;
import com.elnono.secretdj.api.Profile;
import com.elnono.secretdj.api.SecretDj;
import com.elnono.secretdj.api.model.common.ItemsItem;
import com.elnono.secretdj.api.model.common.SectionsItem;
import com.elnono.secretdj.api.model.musicdigest.MusicDigestResponse;
import com.elnono.secretdj.ui.ImageBinder;
import com.elnono.secretdj.ui.SecretDjUriResolver;
import com.elnono.secretdj.ui.UIDecorator;
import com.elnono.secretdj.ui.UIProgress;
import com.elnono.secretdj.ui.UserState;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

public class JukeboxFragment extends Fragment {

    private UIDecorator uiDecorator;
    private SecretDj secretDj;
    private final SecretDjUriResolver secretDjUriResolver = new SecretDjUriResolver();
    private final ImageBinder imageBinder = new ImageBinder();
    public static final String TAG = JukeboxFragment.class.getSimpleName();
    private Profile profile;
    private RecyclerView recyclerView;
    private Adapter adapter;
    private UIProgress uiProgress;
    
    
    /**
     * Adds the song list on top of the container instead of replacing this fragment, and records
     * it on the back stack. Pressing back therefore pops it and returns to this list.
     */
    private final JukeboxAdapterCallback jukeboxAdapterCallback = new JukeboxAdapterCallback() {
        @Override
        public void onJukeboxClick(ItemsItem item) {
            Fragment fragment = SongListFragment.newInstance(item);
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, SongListFragment.TAG).addToBackStack(SongListFragment.TAG).commit();
        }
    };

    // Collects the items of the sections that hold jukeboxes
    private List<ItemsItem> filterMatchingJukeboxes(MusicDigestResponse response) {
        // Returns an empty list when the response or its sections are null. A section contributes
        // only when both its item type and its template list match, and its items are appended in
        // section order without removing duplicates. For example, with matching sections A (2
        // items) and C (1 item) and a non-matching section B, the result is A's two items followed
        // by C's one.
        List<ItemsItem> items = new ArrayList<>();
        if (response != null && response.sections != null) {
            for (SectionsItem sectionsItem : response.sections) {
                if (sectionsItem.itemTypeId == 67108864 && sectionsItem.templates.contains(602)) {
                    items.addAll(sectionsItem.items);
                }
            }
        }
        return items;
    }

    public static JukeboxFragment newInstance() {
        JukeboxFragment fragment = new JukeboxFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_jukeboxes, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.jukeboxRv);
        // Stops the RecyclerView from taking part in nested scrolling as its own scrolling child.
        recyclerView.setNestedScrollingEnabled(false);

        // Throws ClassCastException unless the host activity implements UserState; the same holds
        // for the UIProgress cast below.
        final UserState userState = (UserState) getActivity();
        secretDj = userState.getSecretDj();
        profile = userState.getProfile();
        uiDecorator = userState.getUiDecorator();

        uiDecorator.decorateTitle((TextView) view.findViewById(R.id.title));
        // The adapter is created once per view and shares this fragment's single resolver and
        // image binder across all rows.
        adapter = new Adapter(getLayoutInflater(), secretDjUriResolver, imageBinder, jukeboxAdapterCallback, uiDecorator);
        recyclerView.setAdapter(adapter);

        uiProgress = (UIProgress) getActivity();
        // Shown here and hidden when a response arrives or the call fails.
        uiProgress.showProgress();
        view.findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new request is made on every resume, so returning from the song list reloads the
        // jukeboxes.
        secretDj.musicDigest(profile.getVenueId(), "", new Callback<MusicDigestResponse>() {
            @Override
            public void onResponse(Call<MusicDigestResponse> call, Response<MusicDigestResponse> response) {
                MusicDigestResponse musicDigestResponse = response.body();
                // When the body reports success as false, the message is shown and the activity is
                // finished. Execution then continues, so the adapter is still filled and progress
                // is hidden. A null body gives an empty list, which clears the rows.
                if (musicDigestResponse != null && !musicDigestResponse.success && (getActivity() != null)) {
                    Toast.makeText(getActivity(), musicDigestResponse.message, Toast.LENGTH_LONG).show();
                    getActivity().finish();
                }

                adapter.initialDataSet(filterMatchingJukeboxes(musicDigestResponse));
                uiProgress.hideProgress();
            }

            @Override
            public void onFailure(Call<MusicDigestResponse> call, Throwable t) {
                // Progress is hidden first, whether or not the fragment is still attached.
                // String.valueOf turns a missing message into the text "null". The adapter keeps
                // whatever rows it already had.
                uiProgress.hideProgress();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), String.valueOf(t.getLocalizedMessage()), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public interface JukeboxAdapterCallback {
        void onJukeboxClick(ItemsItem itemsItem);
    }

    /**
     * Keeps its own list of items, which is filled only through initialDataSet. Each row's click
     * is passed to the callback it was built with.
     */
    public static class Adapter extends RecyclerView.Adapter<JukeboxFragment.ViewHolder> {
        private final List<ItemsItem> items = new ArrayList<>();
        private final LayoutInflater layoutInflater;
        private final SecretDjUriResolver secretDjUriResolver;
        private final ImageBinder imageBinder;
        private final JukeboxAdapterCallback openSongListScreen;
        private final UIDecorator uiDecorator;

        public Adapter(LayoutInflater layoutInflater, SecretDjUriResolver secretDjUriResolver, ImageBinder imageBinder, JukeboxAdapterCallback openSongListScreen, UIDecorator uiDecorator) {
            this.layoutInflater = layoutInflater;
            this.secretDjUriResolver = secretDjUriResolver;
            this.imageBinder = imageBinder;
            this.openSongListScreen = openSongListScreen;
            this.uiDecorator = uiDecorator;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears before adding, so repeated loads replace the rows instead of appending to them.
         * notifyDataSetChanged then redraws every row.
         */
        public void initialDataSet(List<ItemsItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(JukeboxFragment.ViewHolder holder, int position) {
            holder.bind(items.get(position), secretDjUriResolver, imageBinder, openSongListScreen, uiDecorator);
        }

        @Override
        public JukeboxFragment.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.inc_jukebox_row, parent, false);
            return new JukeboxFragment.ViewHolder(view);
        }
    }

    /**
     * The row layout's root must be a RoundedFrameLayout, or the cast in the constructor throws.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final RoundedFrameLayout root;
        private final TextView title;
        private final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            root = (RoundedFrameLayout) itemView;
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.image);
        }

        /**
         * Decorations, text, image and click listener are all set again on each bind. Because
         * holders are reused, this keeps a recycled row from showing or opening the previous item.
         */
        public void bind(final ItemsItem itemsItem, SecretDjUriResolver secretDjUriResolver, ImageBinder imageBinder, final JukeboxAdapterCallback openSongListScreen, UIDecorator uiDecorator) {
            uiDecorator.setCorners(root);
            uiDecorator.decorateTextWithBackground(title);
            title.setText(itemsItem.text);
            // The image size in pixels comes from a dimension resource and is passed to the binder
            // together with the medium-size image URL.
            int size = image.getResources().getDimensionPixelSize(R.dimen.module_jukebox_image_size);
            imageBinder.bind(image, size, secretDjUriResolver.getURLWithSize(itemsItem.image, SecretDjUriResolver.ItemSize.MEDIUM));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSongListScreen.onJukeboxClick(itemsItem);
                }
            });
        }
    }
}
