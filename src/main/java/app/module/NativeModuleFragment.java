/*
 * Shows one module item as a subtitle, a body, a banner image and an optional link button, all
 * read from a ModuleItemProperties stored in the fragment's arguments under
 * "ModuleItemProperties". Companion.newInstance stores that object, the toolbar title reads its
 * content title lazily, and initViews fills or hides each view from the same content. A button
 * click passes the button URL through the injected replacer before opening it in the browser, so
 * urlWrapManager must be set before any click.
 */
package app.module;

import app.injection3.BaseFragment;
import app.injection3.BaseView;
import app.navigation.AppNavigator;
import app.ui.binding.FragmentNativeBinding;
import androidx.core.view.ViewKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnono.tenants.tenantname.managers.PlaceholderReplacer;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.v4.BannerImageView;
import com.dorvono.peppersdk.model.view.Content;
import com.dorvono.peppersdk.model.view.ModuleItemProperties;

import java.io.Serializable;

import androidx.core.os.BundleKt;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class NativeModuleFragment extends BaseFragment<Object, ModuleFragmentBase, FragmentNativeBinding> implements BaseView {

  public final NativeModuleFragment self = this;

  /**
   * Computed on the first getToolbarTitle call. A missing bundle, an entry of another type, null
   * content or a null title all give a single space rather than null.
   */
  public final Lazy titleLazy = LazyKt.lazy(new Function0<String>() {
    @Override
    public final String invoke() {
      Bundle arguments = NativeModuleFragment.this.getArguments();
      Serializable serializable = arguments == null ? null : arguments.getSerializable("ModuleItemProperties");
      ModuleItemProperties itemProperties = serializable instanceof ModuleItemProperties ? (ModuleItemProperties) serializable : null;
      Content content = itemProperties == null ? null : itemProperties.getContent();
      String title = content == null ? null : content.getTitle();
      return title == null ? " " : title;
    }
  });

  public final String screenName = "native";

  public static final Companion Companion = new Companion(null);

  /**
   * Filled by ModuleFragmentInjector and null until then.
   */
  public PlaceholderReplacer urlWrapManager;

  @Override
  public String getToolbarTitle() {
    return (String) this.titleLazy.getValue();
  }

  /**
   * Reading this before injection throws an uninitialized-property exception instead of returning
   * null.
   */
  public final PlaceholderReplacer getUrlWrapManager() {
    PlaceholderReplacer urlWrapManager = this.urlWrapManager;
    if (urlWrapManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("urlWrapManager");
      throw null;
    }
    return urlWrapManager;
  }

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, FragmentNativeBinding> getBindingInflater() {
    // The base class uses this shared inflater to create the binding.
    return FragmentNativeBindingInflater.INSTANCE;
  }

  @Override
  public String getScreenName() {
    return screenName;
  }

  @Override
  public NativeModuleFragment getView2() {
    return self;
  }

  @Override
  public void initViews() {
    Bundle arguments = getArguments();
    Serializable serializable = arguments == null ? null : arguments.getSerializable("ModuleItemProperties");
    // When the arguments hold no ModuleItemProperties, the method returns before any view is
    // filled or styled.
    if ((serializable instanceof ModuleItemProperties ? (ModuleItemProperties) serializable : null) == null) {
      return;
    }
    Content content = ((ModuleItemProperties) serializable).getContent();
    final FragmentNativeBinding binding = getBinding();
    // With null content, the views keep their layout state but are still styled below.
    if (content != null) {
      binding.subtitle.setText(content.getSubtitle());
      DefaultFontTextView defaultFontTextView = binding.subtitle;
      Intrinsics.checkNotNullExpressionValue(defaultFontTextView, "subtitle");
      String subtitle = content.getSubtitle();
      // Starts true and is cleared only when the image URL is non-null and non-blank.
      boolean hideImage = true;
      // The subtitle shows only when it has text, so "  " hides it just as null does.
      ViewKt.setVisible(defaultFontTextView, !(subtitle == null || StringsKt.isBlank(subtitle)));
      binding.body.setText(content.getBody());
      String imageUrl = content.getImageUrl();
      if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
        hideImage = false;
      }
      if (hideImage) {
        BannerImageView bannerImageView = binding.image;
        Intrinsics.checkNotNullExpressionValue(bannerImageView, "image");
        ViewKt.setVisible(bannerImageView, false);
      } else {
        BannerImageView bannerImageView = binding.image;
        Intrinsics.checkNotNullExpressionValue(bannerImageView, "image");
        ViewKt.setVisible(bannerImageView, true);
        binding.image.loadBanner(content.getImageUrl());
      }
      String buttonTitle = content.getButtonTitle();
      // A null or blank title hides the button and leaves no listener attached here.
      if (buttonTitle == null || StringsKt.isBlank(buttonTitle)) {
        PepperButton pepperButton = binding.button;
        Intrinsics.checkNotNullExpressionValue(pepperButton, "button");
        ViewKt.setVisible(pepperButton, false);
      } else {
        PepperButton pepperButton = binding.button;
        Intrinsics.checkNotNullExpressionValue(pepperButton, "button");
        ViewKt.setVisible(pepperButton, true);
        binding.button.setText(content.getButtonTitle());
        String buttonUrl = content.getButtonUrl();
        // With a title but a blank or null URL, the button is visible but gets no click listener.
        if (!(buttonUrl == null || StringsKt.isBlank(buttonUrl))) {
          binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
              NativeModuleFragment.onButtonClick(NativeModuleFragment.this, content, view);
            }
          });
        }
      }
    }
    // The styling runs whether or not the content was null.
    getUiDecorator().styleText(binding.subtitle);
    getUiDecorator().styleText(binding.body);
    getUiDecorator().styleButton(binding.button);
    getUiDecorator().styleContainer(binding.imageContainer);
  }

  // Opens the button's wrapped URL, or an empty URL when wrapping yields none
  public static final void onButtonClick(NativeModuleFragment nativeModuleFragment, Content content, View view) {
    Intrinsics.checkNotNullParameter(nativeModuleFragment, "this$0");
    Intrinsics.checkNotNullParameter(content, "$content");
    // The navigator and the URL are both read when the button is clicked, not when the views are
    // set up.
    AppNavigator navigator = nativeModuleFragment.getNavigationCallback();
    String url = PlaceholderReplacer.replaceNullableDefault(nativeModuleFragment.getUrlWrapManager(), content.getButtonUrl(), null, 2, null);
    AppNavigator.openBrowserWithDefaults(navigator, url == null ? "" : url, null, 2, null);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    /**
     * Stores the item under the same key that initViews and the title read; a fragment made
     * without this shows a one-space title and unfilled views.
     */
    public final NativeModuleFragment newInstance(ModuleItemProperties moduleItemProperties) {
      NativeModuleFragment nativeModuleFragment = new NativeModuleFragment();
      nativeModuleFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("ModuleItemProperties", moduleItemProperties)));
      return nativeModuleFragment;
    }
  }
}
