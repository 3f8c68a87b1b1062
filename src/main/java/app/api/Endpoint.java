/*
 * Maps each request class to the server call it stands for: the class of the body to send, the
 * class the JSON answer is parsed into, a Volley method constant and a path. VolleyClient reads a
 * request's endpoint for its method and url to build the Volley request, and it casts
 * responseClass to parse the answer. An entry's response class therefore has to match what its
 * path returns. contentType and protocol are the same for every constant, so all entries go
 * through the REST client.
 */
package app.api;

import static com.android.volley.Request.Method.GET;
import static com.android.volley.Request.Method.POST;

import app.courier.AllBoxesScannedData;
import app.courier.BagCountData;
import app.courier.ContentPageData;
import app.courier.CourierData;
import app.courier.CourierEfficiencyData;
import app.courier.CourierOrderGroups;
import app.courier.CourierOrdersByStore;
import app.courier.EmptyResponse;
import app.courier.NearbyStoreData;
import app.courier.NorleDorData;
import app.courier.NotDeliveredReasonsData;
import app.courier.OrderDetail;
import app.courier.OrderPageData;
import app.courier.OrderProblemData;
import app.courier.OrderSlipResponse;
import app.courier.OrderSummaryData;
import app.courier.ProductsDetailData;
import app.courier.ReturnOnDeliveryReasonsData;
import app.courier.RouteOrders;
import app.courier.StoreListData;
import app.courier.TokenData;
import app.courier.TrainingData;
import app.courier.VehicleListData;
import app.model.RefreshTokenRequest;
import app.request.AssignVehicleRequest;
import app.request.ConfirmReturnOnDeliveryRequest;
import app.request.CourierStoreListRequest;
import app.request.DailyEfficiencyRequest;
import app.request.DutiesRequest;
import app.request.GpsSignalsRequest;
import app.request.LoginRequest;
import app.request.LogoutRequest;
import app.request.MonthlyEfficiencyRequest;
import app.request.OrderDetailRequest;
import app.request.OrderSlipRequest;
import app.request.PlateListRequest;
import app.request.PochetteCountRequest;
import app.request.ProductsDetailRequest;
import app.request.PushTokenRequest;
import app.request.RefundReasonsRequest;
import app.request.SearchNotificationsRequest;
import app.request.ShipmentOrdersRequest;
import app.request.StoreSelectRequest;
import app.request.TrainingsRequest;
import request.AccountRequest;
import request.ApprovalRequest;
import request.AtCustomerAddressRequest;
import request.BackToStoreRequest;
import request.ConfirmCashOnDeliveryRequest;
import request.CreateInvoiceRequest;
import request.DeliverRequest;
import request.FetchProblemReasonsRequest;
import request.FetchReasonsRequest;
import request.NonDeliveryRequest;
import request.ProblemStatementRequest;
import request.ProgressPaymentDetailRequest;
import request.ProgressPaymentOrdersRequest;
import request.ProgressPaymentsRequest;
import request.ReturnItemRequest;
import request.RevertReturnedItemRequest;
import request.ScanBoxAtCustomerRequest;
import request.ScanBoxAtStoreRequest;
import request.StartDistributionRequest;
import request.StartShiftRequest;

/**
 * The server's endpoints. A request's class selects its endpoint, whose answer is read into
 * responseClass; url is relative to AppConfig.baseUrl. Requests with fields are POSTed as JSON,
 * the others are GETs.
 */
public enum Endpoint {
    /**
     * LOGIN and REFRESH_TOKEN both parse into TokenData, so a refresh returns the same shape of
     * answer as a fresh sign-in.
     */
    LOGIN(LoginRequest.class, TokenData.class, POST, "auth/token"),
    REFRESH_TOKEN(RefreshTokenRequest.class, TokenData.class, POST, "auth/refresh"),
    AUTH_REVOKE(LogoutRequest.class, EmptyResponse.class, POST, "auth/revoke"),
    ADD_FIREBASE_TOKEN(PushTokenRequest.class, EmptyResponse.class, POST, "courier/push-token"),
    SEARCH_NOTIFICATIONS(SearchNotificationsRequest.class, ContentPageData.class, POST, "notifications/search"),
    ACCOUNT(AccountRequest.class, CourierData.class, POST, "courier/account"),
    ACCOUNT_START_SHIFT(StartShiftRequest.class, NearbyStoreData.class, POST, "courier/shift/start"),
    ASSIGN_TO_VEHICLE(AssignVehicleRequest.class, EmptyResponse.class, POST, "courier/vehicle"),
    /**
     * GET entries still carry a request class: VolleyClient sends request.toJson() as the body for
     * every method, and it appends the custom query parameters separately.
     */
    PLATE_LIST(PlateListRequest.class, VehicleListData.class, GET, "vehicles"),
    /**
     * ORDER_TASKS and ORDER_APPROVES are both GETs under courier/orders, but they parse into
     * different types: grouped tasks versus orders by store.
     */
    ORDER_TASKS(DutiesRequest.class, CourierOrderGroups.class, GET, "courier/orders/tasks"),
    ORDER_APPROVES(ApprovalRequest.class, CourierOrdersByStore.class, GET, "courier/orders/approvals"),
    SHIPMENT_ORDERS(ShipmentOrdersRequest.class, RouteOrders.class, GET, "courier/shipments"),
    GET_COURIER_STORE_LIST(CourierStoreListRequest.class, StoreListData.class, GET, "courier/stores"),
    POST_SORT_ORDERS(StoreSelectRequest.class, EmptyResponse.class, POST, "courier/shipments/sort"),
    /**
     * ORDER_DETAIL, RETURN_ITEM_ON_DELIVERY and REVERT_RETURNED_ITEM all parse into OrderDetail,
     * so returning an item or reverting a return answers with the same type as the detail call.
     */
    ORDER_DETAIL(OrderDetailRequest.class, OrderDetail.class, POST, "orders/detail"),
    PRODUCTS_DETAIL(ProductsDetailRequest.class, ProductsDetailData.class, POST, "orders/products"),
    ORDER_SLIP_INFORMATION(OrderSlipRequest.class, OrderSlipResponse.class, POST, "orders/slip"),
    POCHETTE_COUNT(PochetteCountRequest.class, BagCountData.class, POST, "orders/bag-count"),
    /**
     * Daily and monthly efficiency share CourierEfficiencyData, and only the request class and
     * path tell them apart.
     */
    DAILY_DELIVERY_EFFICIENCY_REPORT(DailyEfficiencyRequest.class, CourierEfficiencyData.class, GET, "courier/efficiency/daily"),
    MONTHLY_DELIVERY_EFFICIENCY_REPORT(MonthlyEfficiencyRequest.class, CourierEfficiencyData.class, GET, "courier/efficiency/monthly"),
    /**
     * For progress payments, the list is a GET, while the detail and the paged order list are
     * POSTs that send their request as the body.
     */
    GET_PROGRESS_PAYMENTS(ProgressPaymentsRequest.class, NorleDorData.class, GET, "progress-payments"),
    GET_PROGRESS_PAYMENT_DETAIL(ProgressPaymentDetailRequest.class, OrderSummaryData.class, POST, "progress-payments/detail"),
    GET_PROGRESS_PAYMENT_ORDERS(ProgressPaymentOrdersRequest.class, OrderPageData.class, POST, "progress-payments/orders"),
    CREATE_INVOICE(CreateInvoiceRequest.class, EmptyResponse.class, POST, "progress-payments/invoice"),
    TRAININGS(TrainingsRequest.class, TrainingData.class, GET, "trainings"),
    NOT_DELIVERED_REASONS(FetchReasonsRequest.class, NotDeliveredReasonsData.class, GET, "non-delivery-reasons"),
    NOT_DELIVERED(NonDeliveryRequest.class, EmptyResponse.class, POST, "orders/not-delivered"),
    PROBLEM_STATEMENT_REASONS(FetchProblemReasonsRequest.class, OrderProblemData.class, GET, "order-problem-types"),
    PROBLEM_STATEMENT(ProblemStatementRequest.class, EmptyResponse.class, POST, "orders/problem"),
    RETURN_ON_DELIVERY_REASONS(RefundReasonsRequest.class, ReturnOnDeliveryReasonsData.class, GET, "return-on-delivery-reasons"),
    RETURN_ITEM_ON_DELIVERY(ReturnItemRequest.class, OrderDetail.class, POST, "orders/return-item"),
    REVERT_RETURNED_ITEM(RevertReturnedItemRequest.class, OrderDetail.class, POST, "orders/revert-return-item"),
    AT_CUSTOMER_ADDRESS(AtCustomerAddressRequest.class, EmptyResponse.class, POST, "orders/at-customer-address"),
    BACK_TO_STORE(BackToStoreRequest.class, EmptyResponse.class, POST, "orders/back-to-store"),
    DELIVER(DeliverRequest.class, EmptyResponse.class, POST, "orders/deliver"),
    CONFIRM_CASH_ON_DELIVERY(ConfirmCashOnDeliveryRequest.class, EmptyResponse.class, POST, "orders/confirm-payment"),
    CONFIRM_RETURN_ON_DELIVERY(ConfirmReturnOnDeliveryRequest.class, EmptyResponse.class, POST, "orders/confirm-return"),
    /**
     * Both box scans parse into AllBoxesScannedData; the two paths match the two BoxLocation
     * places where a box is read.
     */
    SCAN_BOX_AT_STORE(ScanBoxAtStoreRequest.class, AllBoxesScannedData.class, POST, "orders/boxes/scan-at-store"),
    SCAN_BOX_AT_CUSTOMER_ADDRESS(ScanBoxAtCustomerRequest.class, AllBoxesScannedData.class, POST, "orders/boxes/scan-at-customer"),
    START_DISTRIBUTION(StartDistributionRequest.class, EmptyResponse.class, POST, "orders/start-distribution"),
    SEND_GPS_SIGNALS(GpsSignalsRequest.class, EmptyResponse.class, POST, "courier/locations");

    /**
     * Serves as the key from a request to its endpoint, so each constant here has its own request
     * class and no two share one.
     */
    public final Class<?> requestClass;
    /**
     * VolleyClient casts this to Class<ApiResponse> without a check, so it must name an
     * ApiResponse subtype.
     */
    public final Class<?> responseClass;
    /** The HTTP method, a com.android.volley.Request.Method value. */
    public final int method;
    /**
     * Appended to the base URL; no entry starts with a slash.
     */
    public final String url;
    /** Every endpoint of the app is JSON over REST. */
    public final ContentType contentType = ContentType.JSON;
    public final EndpointProtocol protocol = EndpointProtocol.REST;

    /**
     * Enum constructors are implicitly private. contentType and protocol come from their field
     * initializers, which run before this body, not from arguments.
     */
    Endpoint(Class<?> requestClass, Class<?> responseClass, int method, String url) {
        this.requestClass = requestClass;
        this.responseClass = responseClass;
        this.method = method;
        this.url = url;
    }
}
