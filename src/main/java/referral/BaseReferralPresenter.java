/*
 * Abstract presenter bound to a ReferralView whose subclasses produce a referral code.
 */
package referral;

import app.injection3.BaseController;

public abstract class BaseReferralPresenter extends BaseController<ReferralView> {

	public abstract void generateCode();

}
