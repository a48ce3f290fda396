/*
 * Lists the songs of one jukebox at the user's venue, loading them page by page from the backend
 * into a RecyclerView. Tapping a row opens SongDetailsFragment in browse mode on top of the list.
 * loadItems asks for PAGE_SIZE songs starting at the adapter's current count, flattens the
 * response sections into one list and appends it; an empty result marks the last page. The scroll
 * listener calls loadItems when the end of the list comes into view. It is guarded by the
 * isLoading and isLastPage flags, which the request callbacks update. onResume starts a load every
 * time the fragment resumes.
 */
package com.elnono.secretdj.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elnono.secretdj.R;
import com.elnono.secretdj.api.Profile;
import com.elnono.secretdj.api.SecretDj;
import com.elnono.secretdj.api.model.Mode;
import com.elnono.secretdj.api.model.common.Image;
import com.elnono.secretdj.api.model.common.ItemsItem;
import com.elnono.secretdj.api.model.common.SectionsItem;
import com.elnono.secretdj.api.model.musicdigest.MusicDigestResponse;
import com.elnono.secretdj.ui.ImageBinder;
import com.elnono.secretdj.ui.SecretDjUriResolver;
import com.elnono.secretdj.ui.UIDecorator;
import com.elnono.secretdj.ui.UIProgress;
import com.elnono.secretdj.ui.UserState;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

public class SongListFragment extends Fragment {

    /**
     * Also serves as the threshold in the scroll listener: more items load on scroll only once at
     * least 10 are in the list, so a first page shorter than 10 never triggers another load by
     * scrolling.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Argument keys written by newInstance and read in onCreateView.
     */
    private static final String EXTRA_JUKEBOX_ID = "JUKEBOX_ID";
    private static final String EXTRA_JUKEBOX_NAME = "JUKEBOX_NAME";
    private static final String EXTRA_JUKEBOX_IMAGE = "JUKEBOX_IMAGE";

    private ImageBinder imageBinder = new ImageBinder();
    private SecretDjUriResolver secretDjUriResolver = new SecretDjUriResolver();

    private RecyclerView recyclerView;
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private Profile profile;
    private SecretDj secretDj;
    private UIDecorator uiDecorator;
    private UIProgress uiProgress;
    private ImageView backBtn;

    private int jukeboxId;

    /**
     * Set once a response yields no songs; after that, scrolling stops requesting pages.
     */
    private boolean isLastPage;
    /**
     * True while a request is in flight, so scroll events during it do not start a second request
     * for the same offset.
     */
    private boolean isLoading;

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            final int visibleItemCount = layoutManager.getChildCount();
            final int totalItemCount = layoutManager.getItemCount();
            final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                // With 10 items, 6 child views and the first visible at position 4, 6 + 4 = 10 >=
                // 10, so the next page loads. The >= 0 check skips the case where no item is
                // visible and the position is reported as -1.
                if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                        && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                    loadItems();
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    public static final String TAG = SongListFragment.class.getSimpleName();

    /**
     * Concatenates the items of every section in order. A null response or null sections gives an
     * empty list, which loadItems then treats as the last page.
     */
    private List<ItemsItem> filterJukeboxes(MusicDigestResponse musicDigestResponse) {
        List<ItemsItem> itemsItems = new ArrayList<>();
        if (musicDigestResponse != null && musicDigestResponse.sections != null) {
            for(SectionsItem sectionsItem : musicDigestResponse.sections) {
                itemsItems.addAll(sectionsItem.items);
            }
        }
        return itemsItems;
    }

    private void loadItems() {
        uiProgress.showProgress();
        isLoading = true;
        // The offset is the number of songs already shown, so with 20 rows listed the request asks
        // for 10 songs starting at 20.
        secretDj.getSongsForJukebox(profile.getVenueId(), jukeboxId, PAGE_SIZE, adapter.items.size(), new Callback<MusicDigestResponse>() {
            @Override
            public void onResponse(Call<MusicDigestResponse> call, Response<MusicDigestResponse> response) {
                MusicDigestResponse musicDigestResponse = response.body();
                List<ItemsItem> songItemsItem = filterJukeboxes(musicDigestResponse);
                // This also runs when the body is null, for example on an HTTP error status, and
                // then marks the list as finished.
                isLastPage = songItemsItem.isEmpty();
                adapter.addItems(songItemsItem);
                uiProgress.hideProgress();
                isLoading = false;
            }

            @Override
            public void onFailure(Call<MusicDigestResponse> call, Throwable t) {
                // Clearing isLoading while leaving isLastPage unchanged lets the next scroll or
                // resume try the same offset again.
                uiProgress.hideProgress();
                isLoading = false;
            }
        });
    }

    /**
     * Keeps only the jukebox id, its display text and its header image, which onCreateView uses
     * for the title, the header and the song requests.
     */
    public static Fragment newInstance(ItemsItem jukeboxItemsItem) {
        Fragment jukeboxListFragment = new SongListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_JUKEBOX_ID, jukeboxItemsItem.data.id);
        bundle.putString(EXTRA_JUKEBOX_NAME, jukeboxItemsItem.text);
        bundle.putSerializable(EXTRA_JUKEBOX_IMAGE, jukeboxItemsItem.image);
        jukeboxListFragment.setArguments(bundle);
        return jukeboxListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attach the view so we can reference it
        View view = inflater.inflate(R.layout.fragment_song_list, container, false);

        // RV reference first
        recyclerView = (RecyclerView) view.findViewById(R.id.songsRv);

        // Grab a reference to the user state
        final UserState userState = (UserState) getActivity();
        secretDj = userState.getSecretDj();
        profile = userState.getProfile();
        uiDecorator = userState.getUiDecorator();

        // Apply UI decorations
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsingToolbar);
        collapsingToolbarLayout.setTitle(getArguments().getString(EXTRA_JUKEBOX_NAME));

        backBtn = (ImageView) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        uiDecorator.decorateCollapsingToolbar(collapsingToolbarLayout, backBtn, (AppBarLayout) view.findViewById(R.id.appBar));

        // Configure the image in the header
        ImageView image = (ImageView) view.findViewById(R.id.imageHeader);
        // The header shows the jukebox image at its medium size.
        String uri = secretDjUriResolver.getURLWithSize((Image) getArguments().getSerializable(EXTRA_JUKEBOX_IMAGE), SecretDjUriResolver.ItemSize.MEDIUM);
        imageBinder.bind(image, uri, true);

        // Opens the details screen for a tapped song; passed down to the view holders
        final OpenSongDetailsScreen openSongDetailsScreen = new OpenSongDetailsScreen() {
            @Override
            public void open(ItemsItem itemsItem) {
                // The details screen is added over this list rather than replacing it and goes on
                // the back stack. Back therefore returns to this list with its rows and scroll
                // position intact.
                Fragment songDetailsFragment = SongDetailsFragment.newInstance(itemsItem, Mode.BROWSE_AND_PLAY);
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.container, songDetailsFragment, SongDetailsFragment.TAG)
                        .addToBackStack(SongDetailsFragment.TAG)
                        .commit();
            }
        };

        // Setup the layoutManager and the Recycler View
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the shared resolver, the image binder and the open callback, and
        // hands them to each row on bind.
        adapter = new SongListFragment.Adapter(getLayoutInflater(), secretDjUriResolver, imageBinder, openSongDetailsScreen);
        recyclerView.setAdapter(adapter);

        uiProgress = (UIProgress) getActivity();

        // Read here, before onResume runs loadItems, which uses it.
        jukeboxId = getArguments().getInt(EXTRA_JUKEBOX_ID);
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the details screen. Each run appends the
        // next page at an offset equal to the current row count.
        loadItems();
    }

    /**
     * Callback a row uses to ask the fragment to show one song's details.
     */
    public interface OpenSongDetailsScreen {
        void open(ItemsItem itemsItem);
    }

    /**
     * Holds the title, artist and thumbnail views of one row, found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView artist;
        private final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.artist = (TextView) itemView.findViewById(R.id.artist);
            this.image = (ImageView) itemView.findViewById(R.id.image);
        }

        /**
         * Because holders are recycled, every bind sets the text, the image and a new click
         * listener. The captured item is therefore always the one currently shown in the row.
         */
        public void bind(final ItemsItem itemsItem, SecretDjUriResolver secretDjUriResolver, ImageBinder imageBinder, final OpenSongDetailsScreen openSongDetailsScreen) {
            this.title.setText(itemsItem.data.title);
            this.artist.setText(itemsItem.data.artist);
            String uri = secretDjUriResolver.getSongThumbUri(itemsItem);
            int imageSize = this.image.getResources().getDimensionPixelSize(R.dimen.module_jukebox_image_size);
            imageBinder.bind(image, imageSize, uri);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSongDetailsScreen.open(itemsItem);
                }
            });
        }
    }

    /**
     * Keeps an append-only list of songs; rows are never removed or replaced, only added by
     * addItems.
     */
    public static class Adapter extends RecyclerView.Adapter<ViewHolder> {

        private final List<ItemsItem> items = new ArrayList<>();
        private final LayoutInflater layoutInflater;
        private final SecretDjUriResolver secretDjUriResolver;
        private final ImageBinder imageBinder;
        private final OpenSongDetailsScreen openSongDetailsScreen;

        public Adapter(LayoutInflater layoutInflater, SecretDjUriResolver secretDjUriResolver, ImageBinder imageBinder, OpenSongDetailsScreen openSongDetailsScreen) {
            this.layoutInflater = layoutInflater;
            this.secretDjUriResolver = secretDjUriResolver;
            this.imageBinder = imageBinder;
            this.openSongDetailsScreen = openSongDetailsScreen;
        }

        /**
         * The appended range is reported as inserted, starting at the old size; with 10 items and 10
         * more, positions 10 to 19 are notified.
         */
        public void addItems(List<ItemsItem> items) {
            // An empty page reports an insertion of zero rows at the end, which leaves the list
            // unchanged.
            final int previous = this.items.size();
            final int added = items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(previous, added);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            holder.bind(items.get(i), secretDjUriResolver, imageBinder, openSongDetailsScreen);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The row is inflated without attaching it, because RecyclerView attaches its rows
            // itself.
            final View view = layoutInflater.inflate(R.layout.inc_song_row, viewGroup, false);
            return new ViewHolder(view);
        }
    }
}
