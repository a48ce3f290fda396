/*
 * Links card validation to brand reporting. The injected transformer turns each ValidationResult
 * into a CardBrand, which goes straight to the listener's onCardBrand. Both collaborators are
 * required at construction and stay fixed afterwards.
 */
package payments.validation;

import kotlin.jvm.internal.Intrinsics;

import com.torbetix.access.checkout.brand.CardBrand;
import com.torbetix.access.checkout.listener.ValidationListener;
import com.torbetix.access.checkout.result.ValidationResult;
import com.torbetix.access.checkout.transformer.ToCardBrandTransformer;

public final class ValidationResultHandler {

    public final ValidationListener validationListener;
    public final ToCardBrandTransformer cardBrandTransformer;

    public ValidationResultHandler(
            ValidationListener validationListener,
            ToCardBrandTransformer toCardBrandTransformer
    ) {
        Intrinsics.checkParameterIsNotNull(validationListener, "validationListener");
        Intrinsics.checkParameterIsNotNull(toCardBrandTransformer, "toCardBrandTransformer");
        this.validationListener = validationListener;
        this.cardBrandTransformer = toCardBrandTransformer;
    }

    /**
     * The transformer's result is forwarded unfiltered, so the listener is called once for every
     * validation result, even when the brand has not changed.
     */
    public final void onValidationResult(ValidationResult validationResult) {
        CardBrand cardBrand = this.cardBrandTransformer.transform(validationResult);
        this.validationListener.onCardBrand(cardBrand);
    }
}
