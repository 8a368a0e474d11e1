package com.meltevia.integrate.bean;

/**
 * Parameters of MelteviaSDK.openCustomerService. The test screen passes it empty.
 */
public class CustomerServiceParam {
}
