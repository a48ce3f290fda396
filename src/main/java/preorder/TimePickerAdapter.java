/*
 * Lists selectable time slots for one day and reports the tapped slot through onTimePicked. Rows
 * are built on a shared time-slot row binding, and uiDecorator styles each title once, when its
 * holder is created. At bind time, the slot equal to TimeSlot's first sentinel shows preorder
 * ready text for dayOffset, and every other slot shows its start-to-end range. Item ids come from
 * the slot's hashCode.
 */
package preorder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import base.BaseAdapter;
import base.BaseViewHolder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import kotlin.Unit;

import app.ui.binding.RvItemTimeSlotBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.Date;

import app.order.model.PreorderHelper;
import app.order.model.TimeSlot;

import app.theme.UiDecorator;

import app.util2.DateFormatter;

public final class TimePickerAdapter extends BaseAdapter<TimeSlot, TimePickerAdapter.TimePickerHolder> {
    public final UiDecorator uiDecorator;
    public final TenantSettingsManager configDataManager;
    /**
     * Used only to build the ready text for the first-slot row.
     */
    public final int dayOffset;
    public final Function1<TimeSlot, Unit> onTimePicked;

    public TimePickerAdapter(UiDecorator uiDecorator, TenantSettingsManager configDataManager, int dayOffset,
                             Function1<? super TimeSlot, Unit> onTimePicked) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(onTimePicked, "onTimePicked");
        this.uiDecorator = uiDecorator;
        this.configDataManager = configDataManager;
        this.dayOffset = dayOffset;
        // The cast only narrows the callback's generic bound; it is only invoked with TimeSlot
        // items.
        this.onTimePicked = (Function1<TimeSlot, Unit>) onTimePicked;
    }

    /**
     * Receives the adapter and the slot captured at bind time, so a tap reports the slot shown
     * when the row was last bound.
     */
    public static final void onTimeClick(TimePickerAdapter this$0, TimeSlot $item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<TimeSlot, Unit> onTimePicked = this$0.onTimePicked;
        Intrinsics.checkNotNullExpressionValue($item, "this");
        onTimePicked.invoke($item);
    }

    @Override
    public long getItemId(int position) {
        // Equal slots get the same id, and unequal slots can also collide, since a 32-bit hash is
        // widened to a long.
        return getItem(position).hashCode();
    }

    @Override
    public void onBindViewHolder(TimePickerAdapter.TimePickerHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TimeSlot item = getItem(position);
        // Compared with equals, not identity, so any slot equal to the sentinel takes this branch.
        if (Intrinsics.areEqual(item, TimeSlot.Companion.getFirst())) {
            // The first slot shows the ready text instead of a time range
            TextView view = holder.getTitleView();
            PreorderHelper preorderHelper = PreorderHelper.INSTANCE;
            Resources resources = holder.itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.resources");
            view.setText(preorderHelper.getPreorderReadyText(resources, configDataManager, dayOffset));
        } else {
            TextView view = holder.getTitleView();
            DateFormatter formatter = DateFormatter.INSTANCE;
            // Start and end are copied out of their Calendars as millisecond instants, because the
            // formatter is passed Dates.
            Date start = new Date(item.getStart().getTimeInMillis());
            Date end = new Date(item.getEnd().getTimeInMillis());
            Resources resources = holder.itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.resources");
            view.setText(formatter.formatDateRange(start, end, false, resources));
        }
        // Set on every bind so a recycled row reports its current slot rather than an earlier one.
        holder.itemView.setOnClickListener((view1) -> onTimeClick(this, item, view1));
    }

    @Override
    public TimePickerAdapter.TimePickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TimePickerAdapter.TimePickerHolder holder = new TimePickerAdapter.TimePickerHolder(parent);
        // Styling happens once per holder, not once per bind, so recycled rows keep it.
        uiDecorator.decorateTextView(holder.getTitleView());
        return holder;
    }

    public static final class TimePickerHolder extends BaseViewHolder<RvItemTimeSlotBinding> {
        /**
         * Cached from the binding's titleTv so that binds don't look it up again.
         */
        public final TextView titleView;

        public TimePickerHolder(ViewGroup parent) {
            super(parent, TimePickerInflater.INSTANCE);
            Intrinsics.checkNotNullParameter(parent, "parent");
            DefaultFontTextView titleTv = ((RvItemTimeSlotBinding)this.getBinding()).titleTv;
            Intrinsics.checkNotNullExpressionValue(titleTv, "binding.titleTv");
            this.titleView = titleTv;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        /**
         * Exposes RvItemTimeSlotBinding.inflate as a three-argument function for BaseViewHolder;
         * one shared instance serves every holder.
         */
        private static final class TimePickerInflater extends FunctionReferenceImpl implements Function3 {
            public static final TimePickerAdapter.TimePickerHolder.TimePickerInflater INSTANCE = new TimePickerAdapter.TimePickerHolder.TimePickerInflater();

            public final RvItemTimeSlotBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                return RvItemTimeSlotBinding.inflate(p0, p1, p2);
            }

            public Object invoke(Object p1, Object p2, Object p3) {
                // Arguments are cast in inflater, parent, attach order; the Boolean is unboxed, so
                // a null third argument would throw.
                return inflate((LayoutInflater)p1, (ViewGroup)p2, (Boolean)p3);
            }

            public TimePickerInflater() {
                super(3, RvItemTimeSlotBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemTimeSlotBinding;", 0);
            }
        }
    }

}
