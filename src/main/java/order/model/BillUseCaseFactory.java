package order.model;

import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;
import com.elnono.tenants.tenantname.managers.ManagerRegistry;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;

import inject.Provider2;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import app.util2.NetworkErrorHandler;
import app.util2.OrderBill;

import threeds.auth.ThreeDSAuthProvider;

import lazy.LazyValue;

import factory.Factory;
import factory.LazyWrapper;

/**
 * Builds a new BillUseCase on every get call. Nothing is cached.
 */
public final class BillUseCaseFactory implements Factory<BillUseCase> {
    
    /**
     * Field names do not follow the provided types: offerRepository supplies LocalizedResources,
     * orderRepository supplies ProgressDialogHelper and itemRepository supplies
     * ThreeDSAuthProvider. Match by type when rewiring.
     */
    public final Provider2<PepperRepository> billRepository;
    
    public final Provider2<PreferencesStore>  tenantRepository;
    
    public final Provider2<ManagerRegistry>  managerRegistry;
    
    public final Provider2<NetworkErrorHandler>  paymentService;
    
    public final Provider2<OrderBill>  priceCalculator;

    public final Provider2<GooglePayManager>  googlePayManager;
    
    public final Provider2<PayByBankManager>  payByBankManager;
    
    public final Provider2<LocalizedResources> offerRepository;
    
    public final Provider2<ProgressDialogHelper>  orderRepository;
    
    public final Provider2<ThreeDSAuthProvider> itemRepository;
    
    public BillUseCaseFactory(
    	final Provider2<PepperRepository> billRepository, 
    	final Provider2<PreferencesStore> tenantRepository,
    	final Provider2<ManagerRegistry> managerRegistry,
    	final Provider2<NetworkErrorHandler> paymentService, 
    	final Provider2<OrderBill> priceCalculator,
    	final Provider2<GooglePayManager> googlePayManager,
    	final Provider2<PayByBankManager> payByBankManager,
    	final Provider2<LocalizedResources> offerRepository, 
    	final Provider2<ProgressDialogHelper> orderRepository2,
    	final Provider2<ThreeDSAuthProvider> itemRepository) {
    	
	this.billRepository = billRepository;
	this.tenantRepository = tenantRepository;
	this.managerRegistry = managerRegistry;
	this.paymentService = paymentService;
	this.priceCalculator = priceCalculator;
	this.googlePayManager = googlePayManager;
	this.payByBankManager = payByBankManager;
	this.offerRepository = offerRepository;
	// The parameter orderRepository2 is stored as orderRepository.
	this.orderRepository = orderRepository2;
	this.itemRepository = itemRepository;
    }
    
    @Override
    public BillUseCase get() {
	// Seven providers are resolved here with get. googlePayManager, payByBankManager and
	// itemRepository are not resolved; they are passed as LazyValue wrappers from LazyWrapper.
	return newInstance(
	    this.billRepository.get(),
	    this.tenantRepository.get(),
	    this.managerRegistry.get(),
	    this.paymentService.get(),
	    this.priceCalculator.get(),
	    LazyWrapper.wrap(this.googlePayManager),
	    LazyWrapper.wrap(this.payByBankManager),
	    this.offerRepository.get(),
	    this.orderRepository.get(),
	    LazyWrapper.wrap(this.itemRepository));
    }
    
    /**
     * Same as calling the constructor with the same arguments.
     */
    public static BillUseCaseFactory create(
    	final Provider2<PepperRepository> billRepository,
    	final Provider2<PreferencesStore> tenantRepository,
    	final Provider2<ManagerRegistry> managerRegistry,
    	final Provider2<NetworkErrorHandler> paymentService,
    	final Provider2<OrderBill> priceCalculator,
    	final Provider2<GooglePayManager> googlePayManager,
    	final Provider2<PayByBankManager> payByBankManager,
    	final Provider2<LocalizedResources> offerRepository,
    	final Provider2<ProgressDialogHelper> orderRepository2, 
    	final Provider2<ThreeDSAuthProvider> itemRepository) {
    	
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
     * Builds the use case from ready instances, bypassing the providers. Each call creates a new
     * BillUseCase.
     */
    public static BillUseCase newInstance(
    	final PepperRepository repository,
	final PreferencesStore tenantRepository, 
	final ManagerRegistry manager,
	final NetworkErrorHandler paymentService, 
	final OrderBill priceCalculator,
	final LazyValue<GooglePayManager> googlePayManager,
	final LazyValue<PayByBankManager> payByBankManager,
	final LocalizedResources resource,
	final ProgressDialogHelper observablePipeline, 
	final LazyValue<ThreeDSAuthProvider> provider) {
	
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
