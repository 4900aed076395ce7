/*
 * Bundles one shipping address for a save request: a detail line, a list of region parts, the
 * consignee's name and phone, a default flag, an id and a label, all supplied through the single
 * constructor.
 */
package com.sellalin.user.bean;

import java.util.List;

public class AddAddressReq {

    public String addressdetailed;
    /**
     * The constructor stores the caller's list reference as given, so later changes to that list
     * show up here too.
     */
    public List<String> addresslist;
    public String consignee;
    public String consigneephone;
    /**
     * A String rather than a boolean, so its textual form is chosen by the caller.
     */
    public String defaultAddress;
    public String id;
    public String label;

    public AddAddressReq(String addressdetailed, List<String> addresslist, String consignee, String consigneephone, String defaultAddress, String id, String label) {
        this.addressdetailed = addressdetailed;
        this.addresslist = addresslist;
        this.consignee = consignee;
        this.consigneephone = consigneephone;
        this.defaultAddress = defaultAddress;
        this.id = id;
        this.label = label;
    }

    @Override
    public String toString() {
        // addresslist prints through the List's own toString, e.g. [A, B], with no quotes around
        // it.
        return "AddAddressReq{" +
                "addressdetailed='" + addressdetailed + '\'' +
                ", addresslist=" + addresslist +
                ", consignee='" + consignee + '\'' +
                ", consigneephone='" + consigneephone + '\'' +
                ", defaultAddress='" + defaultAddress + '\'' +
                ", id='" + id + '\'' +
                ", label='" + label + '\'' +
                '}';
    }
}
