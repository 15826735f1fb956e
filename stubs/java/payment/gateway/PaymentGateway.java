// Stand-in for the online payment gateway. Online payment is a billing service of a payment
// provider, which is not rebuilt here: this stand-in takes the order and always answers unpaid
// (declined), so nothing is ever recorded as paid through it.
package payment.gateway;

public final class PaymentGateway {

    /** Status of a declined checkout. */
    public static final String STATUS_DECLINED = "DECLINED";

    private PaymentGateway() {
    }

    /** The gateway's answer to one checkout. */
    public static final class Result {
        public final String orderId;
        public final String amount;
        /** Always false here. */
        public final boolean paid;
        public final String status;
        public final String message;

        Result(String orderId, String amount, boolean paid, String status, String message) {
            this.orderId = orderId;
            this.amount = amount;
            this.paid = paid;
            this.status = status;
            this.message = message;
        }

        @Override
        public String toString() {
            return status + ": " + message;
        }
    }

    /** Asks the gateway to collect amount for orderId; the answer is always a decline. */
    public static Result checkout(String orderId, String amount) {
        return new Result(orderId, amount, false, STATUS_DECLINED,
                "Payment of " + amount + " for " + orderId
                        + " was not made: online payment is not available. Please pay by bank transfer.");
    }
}
