package addon;

import app.menu.PromoCard;

import vs.a_2;

import zs.f_2;
import zs.y_2;

/**
 * Retrofit interface for loading a promo card by add-on id.
 */
public interface AddOnService {

    @f_2
    a_2<PromoCard> getAddOn(@y_2 String addOnId);
}
