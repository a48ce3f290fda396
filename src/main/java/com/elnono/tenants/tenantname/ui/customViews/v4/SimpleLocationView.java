/*
 * Card that shows the nearest location's name and distance in two ticker text views. It registers
 * on the event bus when attached and unregisters when detached, and each nearby-locations event
 * shows the first entry of its list. setEventBus has to run after inflation, because it resets the
 * tickers to placeholders. It also has to run before attach, because registration uses the bus
 * without a null check.
 */
package com.elnono.tenants.tenantname.ui.customViews.v4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.robinhood.ticker.TickerView;
import com.dorvono.peppersdk.model.locations.LocationSummary;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.AppEvents;

import java.util.Locale;

import app.util2.DistanceCalculator;

public final class SimpleLocationView extends MaterialCardView {
    public TextView labelView;
    public TickerView locationNameView;
    public TickerView distanceView;
    public EventBus eventBus;
    public boolean registered = false;

    public SimpleLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
        setLocation(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!registered) {
            eventBus.register(this);
            registered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (registered) {
            eventBus.unregister(this);
            registered = false;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        View findViewById = findViewById(R.id.labelTv);
        labelView = (TextView)findViewById;

        findViewById = findViewById(sqip.cardentry.R.id.title);
        locationNameView = (TickerView)findViewById;

        findViewById = findViewById(R.id.distanceTv);
        distanceView = (TickerView)findViewById;

        // Both tickers share this character set, which their rolling text animation works from.
        locationNameView.setCharacterLists("-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
        distanceView.setCharacterLists("-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
    }

    @Subscribe
    public final void onNearbyLocationsUpdated(AppEvents.NearbyLocationsEvent event) {
        // The first entry is treated as the nearest; a null or empty list leaves the current text
        // in place.
        if(event.locations != null && ! event.locations.isEmpty()) {
            setLocation(event.locations.get(0));
        }
    }

    /**
     * Plain background colour is routed to the card background, so the card's own shape and
     * corners are kept.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        setCardBackgroundColor(backgroundColor);
    }

    public final void setLocation(LocationSummary location) {
        if (location == null) {
            // Dash placeholders fill the tickers while no location is known.
            locationNameView.setText("--------");
            distanceView.setText("--.-");
            return;
        }

        locationNameView.setText(location.getTitle());
        TickerView tickerView = distanceView;
        // Distance is rounded to a whole number and followed by the localized unit string; for
        // example 1234.6 becomes "1235" plus the unit, with digits formatted for the default
        // locale.
        String format =
                String.format(Locale.getDefault(), "%.0f%s", DistanceCalculator.getDistance(getContext(), location), getResources().getString(
                        R.string.region_distanceUnit)
                );
        tickerView.setText(format);
    }

    public final void setTextColor(int textColor) {
        // The label and both tickers all take the same colour.
        labelView.setTextColor(textColor);
        distanceView.setTextColor(textColor);
        locationNameView.setTextColor(textColor);
    }
}
