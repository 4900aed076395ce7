/*
 * Describes one drug order: ids, order number, status and payment text, money amounts as strings,
 * address, remark and times. It also holds goods grouped per store in GoodsListBean, a countdown,
 * an express fee and prescription images. GoodsListBean in turn nests GoodsList, so serializing an
 * order writes that whole tree.
 */
package com.sellalin.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DrugOrderBean implements Serializable {
    /**
     * This field is package-private and not transient, so Java serialization writes the generator
     * along with the order. toString prints it in Object's class-and-hash form.
     */
    Random random = new Random();

    public int id;
    public int patientId;
    public String orderNo;
    public String status;
    public String paytype;
    public String actualmoney;
    public String marketmoney;
    public String paytime;
    public String paytransactionid;
    public String address;
    public String remark;
    public String createTime;
    /**
     * Each element groups goods under one store name.
     */
    public List<GoodsListBean> goodsList;
    /**
     * An int, 0 when unset.
     */
    public int countdown;
    public String  expressFree;
   //处方单图片
    public ArrayList<String> presImageList;
    public String  discountMoney;



    @Override
    public String toString() {
        return "DrugOrderBean{" +
                "random=" + random +
                ", id=" + id +
                ", patientId=" + patientId +
                ", orderNo='" + orderNo + '\'' +
                ", status='" + status + '\'' +
                ", paytype='" + paytype + '\'' +
                ", actualmoney='" + actualmoney + '\'' +
                ", marketmoney='" + marketmoney + '\'' +
                ", paytime='" + paytime + '\'' +
                ", paytransactionid='" + paytransactionid + '\'' +
                ", address='" + address + '\'' +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                ", goodsList=" + goodsList +
                ", countdown=" + countdown +
                ", expressFree='" + expressFree + '\'' +
                ", presImageList=" + presImageList +
                '}';
    }


}
