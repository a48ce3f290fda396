/*
 * Binds a list of SelectableLocation rows to location item views, showing title, optional address,
 * optional distance and a favourite icon, and highlighting the selected row. Rows are diffed with
 * DIFF_CALLBACK. onCreateViewHolder applies fonts, tints and padding once per holder.
 * onBindViewHolder then sets every visible property from the item, so a recycled holder keeps
 * nothing from its last row. A row tap goes through onItemClicked to the optional onItemClick
 * callback with that row's LocationSummary.
 */
package app.startorder2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.theme.TemplatedUiSettings;
import app.theme.UiDecorator;
import app.ui.binding.LocationItemBinding;
import app.util.AppExtensionsKt;
import app.util2.DistanceCalculator;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.dorvono.peppersdk.model.locations.LocationSummary;

import base.BaseAdapter;
import base.BaseViewHolder;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LocationsAdapter extends BaseAdapter<SelectableLocation, LocationsAdapter.LocationViewHolder> {

	static {
		new Companion(null);
	}

	/**
	 * Rows match by location id. The selected and favourite flags, distance, title and address are
	 * compared as contents, so a change to any of them rebinds the row.
	 */
	public static final DiffUtil.ItemCallback<SelectableLocation> DIFF_CALLBACK = new DiffUtil.ItemCallback<SelectableLocation>() {
		@Override
		public boolean areItemsTheSame(SelectableLocation oldItem, SelectableLocation newItem) {
			// Identity rests only on the location id, compared null-safely, so a row whose flags
			// or text change is updated in place rather than removed and re-inserted.
			return Intrinsics.areEqual(oldItem.getLocation().getId(), newItem.getLocation().getId());
		}

		@Override
		public boolean areContentsTheSame(SelectableLocation oldItem, SelectableLocation newItem) {
			return oldItem.isSelected() == newItem.isSelected()
					&& oldItem.isFavourite() == newItem.isFavourite()
					&& Intrinsics.areEqual(oldItem.getLocation().getDistance(), newItem.getLocation().getDistance())
					&& Intrinsics.areEqual(oldItem.getLocation().getTitle(), newItem.getLocation().getTitle())
					&& Intrinsics.areEqual(oldItem.getLocation().getAddress(), newItem.getLocation().getAddress());
		}
	};

	public final UiDecorator decorator;

	/**
	 * The constructor checks only the decorator for null, so this callback may be null and is
	 * tested before each call in onItemClicked.
	 */
	public final Function1<LocationSummary, Unit> onItemClick;

	/**
	 * Taken from the decorator once at construction and reused for the selected and unselected
	 * colours on every bind.
	 */
	public final TemplatedUiSettings colors;

	public LocationsAdapter(final UiDecorator uiDecorator,
			final Function1<? super LocationSummary, Unit> onItemClick) {
		super(DIFF_CALLBACK);
		Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
		this.decorator = uiDecorator;
		this.onItemClick = (Function1<LocationSummary, Unit>) onItemClick;
		this.colors = uiDecorator.getUiSettings();
	}

	@Override
	public long getItemId(final int position) {
		// Derived from the same id that areItemsTheSame compares, so two items with equal ids
		// report the same item id; the int hash is widened to long.
		return getItem(position).getLocation().getId().hashCode();
	}

	@Override
	public void onBindViewHolder(final LocationViewHolder holder,
			int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Context context = holder.itemView.getContext();
		SelectableLocation item = getItem(position);
		LocationSummary location = item.getLocation();
		Double distance = location.getDistance();
		// A null distance hides the whole distance container (icon and text); otherwise the
		// container is shown again, since a recycled holder may have hidden it.
		if (distance != null) {
			AppExtensionsKt.setVisibleOrGone(holder.getDistanceContainer(), true);
			// The raw distance is tested here, but the number shown below comes from
			// DistanceCalculator, so the two can use different scales.
			if ((distance < .1)) {
				holder.getDistanceView().setText(context.getResources().getString(R.string.locations_screen_item_nearby));
			} else {
				Intrinsics.checkNotNullExpressionValue(context, "context");
				double convertedDistance = DistanceCalculator.getDistance(context, location);
				TextView distanceView = holder.getDistanceView();
				StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
				String distanceUnit = context.getResources().getString(R.string.region_distanceUnit);
				Object[] args = new Object[]{convertedDistance, distanceUnit};
				// The result is one decimal place followed straight by the unit string with no
				// space, e.g. a converted 2.34 gives "2.3" plus the unit; the default locale picks
				// the decimal separator.
				String format = String.format(Locale.getDefault(), "%.1f%s", Arrays.copyOf(args, args.length));
				Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
				distanceView.setText(format);
			}

		} else {
			AppExtensionsKt.setVisibleOrGone(holder.getDistanceContainer(), false);
		}

		String address = location.getAddress();
		// True for a null address or one that is empty or only whitespace.
		boolean noAddress = address != null && !StringsKt.isBlank(address) ? false : true;
		if (noAddress) {
			// The text is cleared as well as hidden so a recycled holder does not keep the
			// previous row's address.
			holder.getAddressView().setText((CharSequence) null);
			AppExtensionsKt.setVisibleOrGone(holder.getAddressView(), false);
		} else {
			holder.getAddressView().setText(location.getAddress());
			AppExtensionsKt.setVisibleOrGone(holder.getAddressView(), true);
		}

		holder.getTitleView().setText(location.getTitle());
		AppExtensionsKt.setVisibleOrGone(holder.getFavIcon(), item.isFavourite());

		// A new listener is set on each bind so it captures this row's location, not the one the
		// holder showed before.
		holder.itemView.setOnClickListener((v) -> onItemClicked(this, location, v));

		// Selected rows use the primary action background with primary action text colour for all
		// text and both icon tints; other rows get a transparent background and the anchor text
		// colour.
		holder.itemView.setBackgroundColor(item.isSelected() ? colors.getPrimaryActionBackgroundColour() : Color.TRANSPARENT);
		holder.getTitleView().setTextColor(item.isSelected() ? colors.getPrimaryActionTextColour() : colors.getAnchorTextColour());
		holder.getAddressView().setTextColor(item.isSelected() ? colors.getPrimaryActionTextColour() : colors.getAnchorTextColour());
		holder.getDistanceView().setTextColor(item.isSelected() ? colors.getPrimaryActionTextColour() : colors.getAnchorTextColour());
		holder.getDistanceIcon().setImageTintList(ColorStateList.valueOf(item.isSelected() ? colors.getPrimaryActionTextColour() : colors.getAnchorTextColour()));
		holder.getFavIcon().setImageTintList(ColorStateList.valueOf(item.isSelected() ? colors.getPrimaryActionTextColour() : colors.getAnchorTextColour()));
	}

	/**
	 * The view argument is ignored; only the location captured at bind time is passed on, and
	 * nothing happens when no callback was supplied.
	 */
	public static final void onItemClicked(LocationsAdapter this$0, LocationSummary $location, View it) {
		Function1 onItemClick = this$0.onItemClick;
		if (onItemClick != null) {
			onItemClick.invoke($location);
		}

	}

	@Override
	public LocationViewHolder onCreateViewHolder(final ViewGroup parent,
			final int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LocationViewHolder holder = new LocationViewHolder(parent);

		// Fonts are applied once per holder here, not per bind.
		decorator.decorateText(holder.getTitleView());
		decorator.decorateText(holder.getAddressView());
		decorator.decorateText(holder.getDistanceView());
		// These tints are replaced on every bind by the selection-dependent tint, so they only
		// cover the time before the first bind.
		holder.getDistanceIcon().setImageTintList(ColorStateList.valueOf(decorator.getUiSettings().getAnchorTextColour()));
		holder.getFavIcon().setImageTintList(ColorStateList.valueOf(decorator.getUiSettings().getAnchorTextColour()));

		// 16dp horizontal and 10dp vertical are converted to pixels and truncated, e.g. at density
		// 2.0 this gives 32px and 20px.
		final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
				holder.itemView.getResources().getDisplayMetrics());
		final int verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
				holder.itemView.getResources().getDisplayMetrics());
		holder.itemView.setPadding(padding, verticalPadding, padding, verticalPadding);

		return holder;
	}

	/**
	 * Inflates the item binding against the parent and keeps direct references to the six views
	 * the adapter writes to.
	 */
	public static final class LocationViewHolder extends BaseViewHolder<LocationItemBinding> {

		public final TextView titleView;
		public final TextView addressView;
		public final ViewGroup distanceContainer;
		public final TextView distanceView;
		public final ImageView distanceIcon;
		public final ImageView favIcon;

		public LocationViewHolder(ViewGroup parent) {
			super(parent, LocationItemBinding::inflate);
			Intrinsics.checkNotNullParameter(parent, "parent");
			DefaultFontTextView textView = getBinding().title;
			Intrinsics.checkNotNullExpressionValue(textView, "binding.titleTv");
			this.titleView = textView;
			textView = getBinding().address;
			Intrinsics.checkNotNullExpressionValue(textView, "binding.addressTv");
			this.addressView = textView;
			LinearLayout container = getBinding().distanceContainer;
			Intrinsics.checkNotNullExpressionValue(container, "binding.distanceContainer");
			this.distanceContainer = container;
			textView = getBinding().distance;
			Intrinsics.checkNotNullExpressionValue(textView, "binding.distanceTv");
			this.distanceView = textView;
			ImageView imageView = getBinding().distanceIcon;
			Intrinsics.checkNotNullExpressionValue(imageView, "binding.distanceIv");
			this.distanceIcon = imageView;
			imageView = getBinding().favoriteIcon;
			Intrinsics.checkNotNullExpressionValue(imageView, "binding.favIv");
			this.favIcon = imageView;
		}

		public final TextView getAddressView() {
			return addressView;
		}

		public final ViewGroup getDistanceContainer() {
			return distanceContainer;
		}

		public final ImageView getDistanceIcon() {
			return distanceIcon;
		}

		public final TextView getDistanceView() {
			return distanceView;
		}

		public final ImageView getFavIcon() {
			return favIcon;
		}

		public final TextView getTitleView() {
			return titleView;
		}
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
