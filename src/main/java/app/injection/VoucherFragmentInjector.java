/*
 * Dagger Android injector for VoucherFragment; its nested Builder factory creates the injector.
 */
package app.injection;

import voucher.VoucherFragment;

import dagger.android.AndroidInjector;

public interface VoucherFragmentInjector extends AndroidInjector<VoucherFragment> {
    interface Builder extends AndroidInjector.Factory<VoucherFragment> {
    }
}
