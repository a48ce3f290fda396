/*
 * Dagger Factory that builds a BillUseCase from ten injected Providers. get resolves seven of them
 * at call time and wraps the other three in DoubleCheck.lazy. Those three dependencies are first
 * obtained only when the use case calls get on the Lazy, and are then cached in that Lazy. Each
 * get call constructs a new BillUseCase; the factory itself caches nothing. create and newInstance
 * are static routes to the same wiring: the first starts from Providers and the second from
 * already resolved values.
 */
package order.model;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;

import javax.inject.Provider;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import app.util2.NetworkErrorHandler;
import app.util2.OrderBill;

import threeds.auth.ThreeDSAuthProvider;

import dagger.Lazy;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

public final class BillUseCaseFactory implements Factory<BillUseCase> {
    
    public final Provider<PepperRepository> billRepository;
    
    public final Provider<PreferencesStore>  tenantRepository;
    
    public final Provider<TenantSettingsManager>  managerRegistry;
    
    public final Provider<NetworkErrorHandler>  paymentService;
    
    public final Provider<OrderBill>  priceCalculator;

    public final Provider<GooglePayManager>  googlePayManager;
    
    public final Provider<PayByBankManager>  payByBankManager;
    
    /**
     * Supplies LocalizedResources whatever the field name says; its value reaches BillUseCase in
     * eighth position.
     */
    public final Provider<LocalizedResources> offerRepository;
    
    public final Provider<ProgressDialogHelper>  orderRepository;
    
    public final Provider<ThreeDSAuthProvider> itemRepository;
    
    /**
     * Providers are stored without checks, so a null one fails only when get dereferences it.
     * Parameter orderRepository2 is stored in field orderRepository.
     */
    public BillUseCaseFactory(
    	final Provider<PepperRepository> billRepository, 
    	final Provider<PreferencesStore> tenantRepository,
    	final Provider<TenantSettingsManager> managerRegistry,
    	final Provider<NetworkErrorHandler> paymentService, 
    	final Provider<OrderBill> priceCalculator,
    	final Provider<GooglePayManager> googlePayManager,
    	final Provider<PayByBankManager> payByBankManager,
    	final Provider<LocalizedResources> offerRepository, 
    	final Provider<ProgressDialogHelper> orderRepository2,
    	final Provider<ThreeDSAuthProvider> itemRepository) {
    	
	this.billRepository = billRepository;
	this.tenantRepository = tenantRepository;
	this.managerRegistry = managerRegistry;
	this.paymentService = paymentService;
	this.priceCalculator = priceCalculator;
	this.googlePayManager = googlePayManager;
	this.payByBankManager = payByBankManager;
	this.offerRepository = offerRepository;
	this.orderRepository = orderRepository2;
	this.itemRepository = itemRepository;
    }
    
    /**
     * Because get builds on every call, two calls give distinct BillUseCase objects, each with its
     * own Lazy wrappers. Each wrapper calls its Provider at most once.
     */
    @Override
    public BillUseCase get() {
	// Seven providers are resolved here with get. googlePayManager, payByBankManager and
	// itemRepository are not resolved; they are passed as Lazy wrappers from DoubleCheck.
	return newInstance(
	    this.billRepository.get(),
	    this.tenantRepository.get(),
	    this.managerRegistry.get(),
	    this.paymentService.get(),
	    this.priceCalculator.get(),
	    DoubleCheck.lazy(this.googlePayManager),
	    DoubleCheck.lazy(this.payByBankManager),
	    this.offerRepository.get(),
	    this.orderRepository.get(),
	    DoubleCheck.lazy(this.itemRepository));
    }
    
    /**
     * Returns a new factory holding the same ten Providers; no Provider is called here.
     */
    public static BillUseCaseFactory create(
    	final Provider<PepperRepository> billRepository,
    	final Provider<PreferencesStore> tenantRepository,
    	final Provider<TenantSettingsManager> managerRegistry,
    	final Provider<NetworkErrorHandler> paymentService,
    	final Provider<OrderBill> priceCalculator,
    	final Provider<GooglePayManager> googlePayManager,
    	final Provider<PayByBankManager> payByBankManager,
    	final Provider<LocalizedResources> offerRepository,
    	final Provider<ProgressDialogHelper> orderRepository2, 
    	final Provider<ThreeDSAuthProvider> itemRepository) {
    	
	return new BillUseCaseFactory(
		billRepository,
		tenantRepository,
		managerRegistry,
		paymentService,
		priceCalculator,
		googlePayManager,
		payByBankManager,
		offerRepository,
		orderRepository2,
		itemRepository
	);
	
    }
    
    /**
     * Builds directly from resolved values without touching any Provider; the caller supplies the
     * three deferred dependencies as Lazy objects itself.
     */
    public static BillUseCase newInstance(
    	final PepperRepository repository,
	final PreferencesStore tenantRepository, 
	final TenantSettingsManager manager,
	final NetworkErrorHandler paymentService, 
	final OrderBill priceCalculator,
	final Lazy<GooglePayManager> googlePayManager,
	final Lazy<PayByBankManager> payByBankManager,
	final LocalizedResources resource,
	final ProgressDialogHelper observablePipeline, 
	final Lazy<ThreeDSAuthProvider> provider) {
	
	// Arguments are positional and mirror the BillUseCase constructor. Parameter names here differ
	// from the factory fields (resource, observablePipeline, provider), so match them by type.
	return new BillUseCase(
	    repository, 
	    tenantRepository, 
	    manager, 
	    paymentService, 
	    priceCalculator, 
	    googlePayManager, 
	    payByBankManager, 
	    resource, 
	    observablePipeline, 
	    provider);
	
    }
    
}
