/*
 * Lists pickable days and reports the tapped TimeSlotDay through onDayPicked. TimeSlotDay wraps a
 * Calendar and compares by that Calendar; its asap sentinel is built once from the current time
 * when the class is initialised. At bind time, a day equal to asap shows the ASAP label and any
 * other day shows relative day text. Holders inflate the same time-slot row binding that
 * TimePickerAdapter uses, and uiDecorator styles each title once at creation.
 */
package preorder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;

import base.BaseAdapter;
import base.BaseViewHolder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import kotlin.Unit;

import app.ui.binding.RvItemTimeSlotBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.Calendar;

import app.theme.UiDecorator;

import app.util2.DateFormatter;

public final class TimeSlotDayAdapter extends BaseAdapter<TimeSlotDayAdapter.TimeSlotDay, TimeSlotDayAdapter.TimeSlotDayHolder> {
    public TimeSlotDayAdapter(UiDecorator uiDecorator, Function1<? super TimeSlotDay, Unit> onDayPicked) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        Intrinsics.checkNotNullParameter(onDayPicked, "onDayPicked");
        this.uiDecorator = uiDecorator;
        // The cast only narrows the callback's generic bound; onDayClick passes it only
        // TimeSlotDay values.
        this.onDayPicked = (Function1<TimeSlotDay, Unit>) onDayPicked;
    }

    public final UiDecorator uiDecorator;
    public final Function1<TimeSlotDay, Unit> onDayPicked;

    public TimeSlotDayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TimeSlotDayAdapter.TimeSlotDayHolder holder = new TimeSlotDayAdapter.TimeSlotDayHolder(parent);
        // Styled once per holder, so rebinding a recycled row keeps the styling.
        uiDecorator.decorateTextView(holder.getTitleView());
        return holder;
    }

    public void onBindViewHolder(TimeSlotDayAdapter.TimeSlotDayHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TimeSlotDay item = getItem(position);
        // Uses equals, so a day whose Calendar equals asap's (the same instant and the same
        // settings) also shows the ASAP label.
        if (Intrinsics.areEqual(item, TimeSlotDay.Companion.getAsap())) {
            holder.getTitleView().setText(holder.itemView.getResources().getString(R.string.preorder_timeslot_asap));
        } else {
            TextView view = holder.getTitleView();
            Calendar calendar = item.getDay();
            Resources resources = holder.itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.resources");
            view.setText(DateFormatter.formatRelativeDay(calendar, resources, false));
        }
        // Rebound on each bind so a recycled row reports the day it now shows.
        holder.itemView.setOnClickListener((view1) -> onDayClick(this, item, view1));
    }

    public long getItemId(int position) {
        // Derived from the wrapped Calendar's hash, so days with equal Calendars share an id.
        return getItem(position).hashCode();
    }

    /**
     * Gets the adapter and the day captured at bind time, and forwards that day unchanged.
     */
    public static final void onDayClick(TimeSlotDayAdapter this$0, TimeSlotDay $item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<TimeSlotDay, Unit> onDayPicked = this$0.onDayPicked;
        Intrinsics.checkNotNullExpressionValue($item, "this");
        onDayPicked.invoke($item);
    }

    public static final class TimeSlotDay {
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        public static final TimeSlotDay asap;
        /**
         * Held by reference, so changing the Calendar afterwards changes this day's equals and
         * hashCode, and with them its item id.
         */
        public final Calendar day;

        public TimeSlotDay(Calendar day) {
            Intrinsics.checkNotNullParameter(day, "day");
            this.day = day;
        }

        public final Calendar getDay() {
            return this.day;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TimeSlotDay)) {
                return false;
            }
            TimeSlotDay that = (TimeSlotDay) other;
            // day is never null after the constructor check, so this is plain Calendar equality.
            if (!Intrinsics.areEqual(this.day, that.day)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.day.hashCode();
        }

        @Override
        public String toString() {
            return "TimeSlotDay(day=" + this.day + ")";
        }

        static {
            // Runs once when TimeSlotDay is initialised, so asap keeps that moment, in the default
            // time zone and locale, for as long as the class stays loaded.
            Calendar now = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(now, "getInstance()");
            asap = new TimeSlotDay(now);
        }

        public static final class Companion {
            public Companion() {
            }

            /**
             * Returns the same shared instance every time, and onBindViewHolder compares each item
             * against it.
             */
            public final TimeSlotDay getAsap() {
                return TimeSlotDay.asap;
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }

    }

    public static final class TimeSlotDayHolder extends BaseViewHolder<RvItemTimeSlotBinding> {
        public final TextView titleView;

        public TextView getTitleView() {
            return this.titleView;
        }

        public TimeSlotDayHolder(ViewGroup parent) {
            // titleTv is read from the binding only after the base constructor has run with the
            // shared inflater.
            super(parent, TimeSlotDayInflater.INSTANCE);
            Intrinsics.checkNotNullParameter(parent, "parent");
            DefaultFontTextView titleTv = ((RvItemTimeSlotBinding)this.getBinding()).titleTv;
            Intrinsics.checkNotNullExpressionValue(titleTv, "binding.titleTv");
            this.titleView = titleTv;
        }

        /**
         * Wraps RvItemTimeSlotBinding.inflate as a three-argument function for BaseViewHolder,
         * with one shared instance.
         */
        private static final class TimeSlotDayInflater extends FunctionReferenceImpl implements Function3 {
            public static final TimeSlotDayAdapter.TimeSlotDayHolder.TimeSlotDayInflater INSTANCE = new TimeSlotDayAdapter.TimeSlotDayHolder.TimeSlotDayInflater();

            public final RvItemTimeSlotBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return RvItemTimeSlotBinding.inflate(p0, p1, p2);
            }

            public TimeSlotDayInflater() {
                super(3, RvItemTimeSlotBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemTimeSlotBinding;", 0);
            }

            public Object invoke(Object p1, Object p2, Object p3) {
                // Casts in inflater, parent, attach order; the Boolean is unboxed, so a null third
                // argument would throw.
                return inflate((LayoutInflater)p1, (ViewGroup)p2, (Boolean)p3);
            }
        }

    }
}
