/*
 * Holds one appeal record with private fields and a plain getter and setter for each. Six fields
 * are typed Object and hold whatever value was assigned. The int fields default to 0 until set.
 * There is no toString override.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean;

import java.io.Serializable;
import java.util.List;

public class TicketEventAppealBean implements Serializable {

      private String appeal_content;
      /**
       * appeal_opinion, appeal_userid, end_time, fee, tui_img and tui_txt are Object, so a caller
       * must check the runtime type before use.
       */
      private Object appeal_opinion;
      private Object appeal_userid;
      private Object end_time;
      /**
       * An id that was never set reads as 0 instead of null, so 0 cannot be told apart from a
       * missing value.
       */
      private int event_id;
      private Object fee;
      private int id;
      /**
       * is_agree and is_del are plain ints; the class attaches no meaning to their values.
       */
      private int is_agree;
      private int is_del;
      private int ow_id;
      private String start_time;
      private Object tui_img;
      private Object tui_txt;
      private int user_id;
      private List<String> appeal_img;

      public String getAppeal_content() {
            return appeal_content;
      }

      public Object getAppeal_opinion() {
            return appeal_opinion;
      }

      public Object getAppeal_userid() {
            return appeal_userid;
      }

      public Object getEnd_time() {
            return end_time;
      }

      public int getEvent_id() {
            return event_id;
      }

      public Object getFee() {
            return fee;
      }

      public int getId() {
            return id;
      }

      public int getIs_agree() {
            return is_agree;
      }

      public int getIs_del() {
            return is_del;
      }

      public int getOw_id() {
            return ow_id;
      }

      public String getStart_time() {
            return start_time;
      }

      public Object getTui_img() {
            return tui_img;
      }

      public Object getTui_txt() {
            return tui_txt;
      }

      public int getUser_id() {
            return user_id;
      }

      /**
       * Returns the stored list itself, so changes made through the returned list alter this bean.
       */
      public List<String> getAppeal_img() {
            return appeal_img;
      }

      public void setAppeal_content(String appeal_content) {
            this.appeal_content = appeal_content;
      }

      public void setAppeal_opinion(Object appeal_opinion) {
            this.appeal_opinion = appeal_opinion;
      }

      public void setAppeal_userid(Object appeal_userid) {
            this.appeal_userid = appeal_userid;
      }

      public void setEnd_time(Object end_time) {
            this.end_time = end_time;
      }

      public void setEvent_id(int event_id) {
            this.event_id = event_id;
      }

      public void setFee(Object fee) {
            this.fee = fee;
      }

      public void setId(int id) {
            this.id = id;
      }

      public void setIs_agree(int is_agree) {
            this.is_agree = is_agree;
      }

      public void setIs_del(int is_del) {
            this.is_del = is_del;
      }

      public void setOw_id(int ow_id) {
            this.ow_id = ow_id;
      }

      public void setStart_time(String start_time) {
            this.start_time = start_time;
      }

      public void setTui_img(Object tui_img) {
            this.tui_img = tui_img;
      }

      public void setTui_txt(Object tui_txt) {
            this.tui_txt = tui_txt;
      }

      public void setUser_id(int user_id) {
            this.user_id = user_id;
      }

      /**
       * Stores the given list reference without copying it; passing null leaves getAppeal_img
       * returning null.
       */
      public void setAppeal_img(List<String> appeal_img) {
            this.appeal_img = appeal_img;
      }
}
