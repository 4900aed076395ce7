/*
 * Holds a followedId and a queryType code, both set by the constructor. Nothing here checks that
 * queryType is one of the four listed values.
 */
package com.sellalin.user.bean;

import java.io.Serializable;

public class MedicationReq  implements Serializable {
    public int followedId;
    public int queryType;//1：病历记录查询
                                // 2：药物查询
                                // 3：频次查询
                                // 4：用药时间查询

    public MedicationReq(int followedId, int queryType) {
        this.followedId = followedId;
        this.queryType = queryType;
    }
}
