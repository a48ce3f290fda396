/*
 * Drives the product details screen of the preorder flow. The chosen product, its unit price, the
 * quantity, the variant list and the validity each live in a BehaviorSubject that the view
 * observes. selectProduct seeds these values and subscribes validity to the product stream.
 * canSelect and updatePriceAndAvailability push new values when the variant or modifiers change.
 * addToBasket validates the product and may ask the view to confirm. It then adds the item through
 * the use case and pops the screen through the parent presenter.
 */
package com.elnono.tenants.tenantname.features.preorder_oc2.productdetails;

import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.dorvono.peppersdk.model.menu.ProductModifier;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.menu.Product;

import app.order.model.PreorderHelper;

import preorder3.PreOrderPresenterBase;

import product.ui.ProductPresenter;
import product.ui.ProductView;

import kotlin.collections.CollectionsKt;

import app.util.AppExtensionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProductDetailsOC2Presenter extends ProductPresenter {
   /**
    * Has no initial value, so getValue returns null until selectProduct or canSelect pushes a
    * product.
    */
   public final BehaviorSubject<Product> productSubject;
   /**
    * Unit price of the current product; it is 0.0 until a product is set.
    */
   public final BehaviorSubject<Double> productPrice;
   /**
    * Quantity, starting at 1; setQuantity pushes new values.
    */
   public final BehaviorSubject<Integer> productCount;
   /**
    * Emits quantity times unit price whenever either changes; for example, quantity 3 at price 2.5
    * gives 7.5. Both sources have defaults, so it emits 0.0 as soon as it is subscribed.
    */
   public final Observable<Double> totalPrice;
   /**
    * Variants of the current product, starting as an empty list; only updateVariants publishes a
    * new list.
    */
   public final BehaviorSubject<List<Product>> variantsSubject;
   /**
    * True when the current product passes validateProduct2; it is false until a product has been
    * validated.
    */
   public final BehaviorSubject<Boolean> isValidSubject;
   public final PreOrderUseCase preOrderUseCase;
   public final PreOrderPresenterBase parentPresenter;

   public ProductDetailsOC2Presenter(PreOrderUseCase preOrderUseCase, PreOrderPresenterBase parentPresenter) {
      super();
      Intrinsics.checkNotNullParameter(preOrderUseCase, "preOrderUseCase");
      Intrinsics.checkNotNullParameter(parentPresenter, "parentPresenter");
      this.preOrderUseCase = preOrderUseCase;
      this.parentPresenter = parentPresenter;
      BehaviorSubject subject = BehaviorSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "create<CustomisableProduct>()");
      this.productSubject = subject;
      subject = BehaviorSubject.createDefault(0.0);
      Intrinsics.checkNotNullExpressionValue(subject, "createDefault(0.0)");
      this.productPrice = subject;
      subject = BehaviorSubject.createDefault(1);
      Intrinsics.checkNotNullExpressionValue(subject, "createDefault(1)");
      this.productCount = subject;
      Observable<Double> total = Observable.combineLatest(this.getQuantitySubject(), this.getPrice(), (count, price) -> calculateTotalPrice(count, price));
      Intrinsics.checkNotNullExpressionValue(total, "combineLatest(productCount, productPrice, { count, price -> count * price })");
      this.totalPrice = total;
      BehaviorSubject variants = BehaviorSubject.createDefault(CollectionsKt.emptyList());
      Intrinsics.checkNotNullExpressionValue(variants, "createDefault(emptyList<CustomisableProduct>())");
      this.variantsSubject = variants;
      BehaviorSubject valid = BehaviorSubject.createDefault(Boolean.FALSE);
      Intrinsics.checkNotNullExpressionValue(valid, "createDefault(false)");
      this.isValidSubject = valid;
   }

   @Override
   public BehaviorSubject<Product> observeProduct() {
      return this.productSubject;
   }

   @Override
   public BehaviorSubject<Integer> getQuantitySubject() {
      return this.productCount;
   }

   public BehaviorSubject<Double> getPrice() {
      return this.productPrice;
   }

   @Override
   public BehaviorSubject<List<Product>> observeProducts() {
      return this.variantsSubject;
   }

   /**
    * Publishes the variants, then picks one to select. The first choice is the variant with the
    * same product id as product; otherwise it is the first available variant. A null or empty list
    * leaves the variant list and the selection untouched. The pick goes through canSelect, which
    * does nothing when the pick already has the current product's id.
    */
   public final void updateVariants(Product product, List<? extends Product> variants) {
      boolean isEmpty;
      if (variants != null && !variants.isEmpty()) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (!isEmpty) {
         this.observeProducts().onNext((List<Product>) variants);

         // Prefer the variant matching the product, otherwise the first available one
         Product selectedProduct = null;
         Iterator<? extends Product> iterator = variants.iterator();
         while (iterator.hasNext()) {
            Product variant = iterator.next();
            if (Intrinsics.areEqual(variant.getProductId(), product.getProductId())) {
               selectedProduct = variant;
               break;
            }
         }

         if (selectedProduct == null) {
            iterator = variants.iterator();
            while (iterator.hasNext()) {
               Product variant = iterator.next();
               if (variant.isAvailable()) {
                  selectedProduct = variant;
                  break;
               }
            }
         }

         // No variant has the same id and none is available, so the current product stays as it
         // is.
         if (selectedProduct == null) {
            return;
         }

         this.canSelect(selectedProduct);
      }

   }

   @Override
   public BehaviorSubject<Boolean> observeAvailability() {
      return this.isValidSubject;
   }

   /**
    * Returns the first problem found, or null when the product can be added. An unavailable
    * product fails before any modifier is looked at. Modifiers are then checked in order, and the
    * first one outside its bounds decides the error. Both selected options and selected products
    * are counted.
    */
   public final ProductDetailsOC2Presenter.ProductValidationError validateProduct2(Product product) {
      ProductDetailsOC2Presenter.ProductValidationError error;
      if (!product.isAvailable()) {
         error = new ProductDetailsOC2Presenter.ProductValidationError.ProductUnavailableError();
      } else {
         Iterator<ProductModifier> iterator = product.getModifiers().iterator();

         while(true) {
            if (!iterator.hasNext()) {
               error = null;
               break;
            }

            ProductModifier modifier = iterator.next();
            // Too few only when both counts are below the minimum. For example, with a minimum of
            // 1, one selected product and no options passes.
            if (modifier.getSelectedOptions().size() < modifier.getMinOptionSelectionCount() && modifier.getSelectedProducts().size() < modifier.getMinOptionSelectionCount()) {
               Intrinsics.checkNotNullExpressionValue(modifier, "modifier");
               error = new ProductDetailsOC2Presenter.ProductValidationError.TooFewModifiersError(modifier);
               break;
            }

            // Too many when either count is above the maximum. For example, with a maximum of 2,
            // three selected options fail even with no selected products.
            if (modifier.getSelectedOptions().size() > modifier.getMaxOptionSelectionCount() || modifier.getSelectedProducts().size() > modifier.getMaxOptionSelectionCount()) {
               Intrinsics.checkNotNullExpressionValue(modifier, "modifier");
               error = new ProductDetailsOC2Presenter.ProductValidationError.TooManyModifiersError(modifier);
               break;
            }
         }
      }

      return error;
   }

   @Override
   public void addToBasket() {
      // Nothing happens until a product has been selected.
      Product product = (Product)this.observeProduct().getValue();
      if (product != null) {
         Number quantity = (Integer)this.getQuantitySubject().getValue();
         // Falls back to 1 if the quantity subject holds no value.
         int count = (quantity == null ? Integer.valueOf(1) : quantity).intValue();
         ProductDetailsOC2Presenter.ProductValidationError validationError = this.validateProduct2(product);
         // An unavailable product has no matching branch, so addToBasket does nothing for it.
         if (validationError != null) {
            if (validationError instanceof ProductDetailsOC2Presenter.ProductValidationError.TooFewModifiersError) {
               // The error is wrapped in an action object that receives a ProductView when
               // runWhenReady runs it.
               this.runWhenReady(new ShowTooFewModifiersAction(validationError));
            } else if (validationError instanceof ProductDetailsOC2Presenter.ProductValidationError.TooManyModifiersError) {
               this.runWhenReady(new ShowTooManyModifiersAction(validationError));
            }
         } else {
            Single<Boolean> confirmationTask;
            // When extendsAsapPrepTime is true for the product, the current view must confirm
            // through isProductAvailable; with no current view the add counts as declined.
            // Otherwise confirmation is immediate.
            if (this.preOrderUseCase.extendsAsapPrepTime(product)) {
               ProductView view = (ProductView)this.getCurrent();
               if (view == null) {
                  confirmationTask = null;
               } else {
                  confirmationTask = view.isProductAvailable(product);
               }

               if (confirmationTask == null) {
                  confirmationTask = Single.just(Boolean.FALSE);
                  Intrinsics.checkNotNullExpressionValue(confirmationTask, "just(false)");
               }
            } else {
               confirmationTask = Single.just(Boolean.TRUE);
               Intrinsics.checkNotNullExpressionValue(confirmationTask, "{\n                Single.just(true)\n            }");
            }

            // The add itself happens in onAddConfirmed, and the subscription is registered through
            // addDisposable.
            Disposable disposable = confirmationTask.subscribe((Consumer<Boolean>) confirmed -> onAddConfirmed(this, product, count, confirmed));
            Intrinsics.checkNotNullExpressionValue(disposable, "confirmationTask\n                        .subscribe { confirmed ->\n                            if (confirmed) {\n                                preOrderUseCase.addItemToBasket(PreOrderOC2Helper.getBasketItemFromCustomisableProduct(product, count))\n                                parentPresenter.navigateBack()\n                            }\n                        }");
            this.addDisposable(disposable);
         }

      }
   }

   @Override
   public Observable<Double> observePrice() {
      return this.totalPrice;
   }

   @Override
   public void setQuantity(int quantity) {
      this.getQuantitySubject().onNext(quantity);
   }

   /**
    * True when hasSizeGreaterThan with 1 holds for the current product's options or, failing that,
    * for the variant list. When no product is set, null is passed for the options.
    */
   @Override
   public boolean isValid() {
      Product product = (Product)this.observeProduct().getValue();
      boolean result;
      if (!AppExtensionsKt.hasSizeGreaterThan(product != null ? product.getOptions() : null, 1)) {
         Collection variants = (Collection)this.observeProducts().getValue();
         if (AppExtensionsKt.hasSizeGreaterThan(variants, 1)) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   // The screen starts the work through selectProduct; there is nothing more to start.
   @Override
   public void onInitialize() {
   }

   @Override
   public boolean hasVariants() {
      return this.isValid();
   }

   /**
    * Seeds product, unit price and variants; updateVariants may then replace the product with a
    * variant through canSelect. The validity subscription is added even when product is null, and
    * each call adds another one.
    */
   @Override
   public void selectProduct(Product product) {
      if (product != null) {
         this.observeProduct().onNext(product);
         this.getPrice().onNext(product.getTotalPrice());
         this.updateVariants(product, product.getOptions());
      }

      // productSubject replays its latest value, so the subscriber validates the current product
      // at once and again on every later emission.
      Disposable disposable = this.observeProduct().subscribe(it -> updateValidity(this, it), error -> ignoreError(error));
      Intrinsics.checkNotNullExpressionValue(disposable, "this.product.subscribe({ isValid.onNext(validateProduct(it) == null) }, {})");
      this.addDisposable(disposable);
   }

   @Override
   public void updatePriceAndAvailability() {
      // Recomputes the unit price and validity from the product already held, without emitting it
      // again.
      Product product = (Product)this.observeProduct().getValue();
      if (product != null) {
         this.getPrice().onNext(product.getTotalPrice());
         this.observeAvailability().onNext(this.validateProduct2(product) == null);
      }

   }

   /**
    * Switches to variant only when its product id differs from the current product's, and returns
    * whether it switched. A switch emits the variant, which also reaches the validity subscriber
    * added in selectProduct.
    */
   @Override
   public boolean canSelect(Product variant) {
      Intrinsics.checkNotNullParameter(variant, "variant");
      String productId = variant.getProductId();
      Product product = (Product)this.observeProduct().getValue();
      boolean selected;
      if (!Intrinsics.areEqual(productId, product != null ? product.getProductId() : null)) {
         this.observeProduct().onNext(variant);
         this.getPrice().onNext(variant.getTotalPrice());
         selected = true;
      } else {
         selected = false;
      }

      return selected;
   }

   /**
    * Receives the confirmation result. On true it builds the order item with PreorderHelper from
    * the product and quantity, adds it through the use case and pops the screen. On false nothing
    * happens.
    */
   public static final void onAddConfirmed(ProductDetailsOC2Presenter presenter, Product product, int count, Boolean confirmed) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(product, "$product");
      Intrinsics.checkNotNullExpressionValue(confirmed, "confirmed");
      if (confirmed) {
         presenter.preOrderUseCase.addToBasket(PreorderHelper.INSTANCE.buildOrderItem(product, count));
         presenter.parentPresenter.popScreen();
      }
   }

   /**
    * Combiner for totalPrice; the quantity is widened to double before multiplying.
    */
   public static final Double calculateTotalPrice(Integer count, Double price) {
      Intrinsics.checkNotNullParameter(count, "count");
      Intrinsics.checkNotNullParameter(price, "price");
      return count.intValue() * price;
   }

   /**
    * Subscriber of the product stream: availability is true exactly when validateProduct2 returns
    * no error.
    */
   public static final void updateValidity(ProductDetailsOC2Presenter presenter, Product product) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      BehaviorSubject<Boolean> availability = presenter.observeAvailability();
      Intrinsics.checkNotNullExpressionValue(product, "it");
      availability.onNext(presenter.validateProduct2(product) == null);
   }

   // Errors from the product stream are ignored
   public static final void ignoreError(Throwable error) {
   }

   /**
    * Results of validateProduct2, some carrying the offending modifier. The code here returns
    * these errors rather than throwing them.
    */
   public abstract static class ProductValidationError extends RuntimeException {
      private ProductValidationError() {
      }

      /**
       * Constructor used by the subclasses; the marker argument is ignored.
       */
      public ProductValidationError(DefaultConstructorMarker marker) {
         this();
      }

      public static final class TooManyModifiersError extends ProductDetailsOC2Presenter.ProductValidationError {
         public final ProductModifier modifier;

         public TooManyModifiersError(ProductModifier modifier) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(modifier, "modifier");
            this.modifier = modifier;
         }

         public final ProductModifier getModifier() {
            return this.modifier;
         }
      }

      public static final class TooFewModifiersError extends ProductDetailsOC2Presenter.ProductValidationError {
         public final ProductModifier modifier;

         public TooFewModifiersError(ProductModifier modifier) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(modifier, "modifier");
            this.modifier = modifier;
         }

         public final ProductModifier getModifier() {
            return this.modifier;
         }
      }

      public static final class ProductUnavailableError extends ProductDetailsOC2Presenter.ProductValidationError {
         public ProductUnavailableError() {
            super((DefaultConstructorMarker)null);
         }
      }
   }
}
