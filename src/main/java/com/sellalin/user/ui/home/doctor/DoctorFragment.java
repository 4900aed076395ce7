package com.sellalin.user.ui.home.doctor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.bean.DepartmentBean;
import com.sellalin.user.bean.DepartmentListInfo;
import com.sellalin.user.ui.adapter.DepartmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One department's page of the home screen's doctor pager. DepartmentPagerAdapter hands it its
 * position ("arg") and the departments ("arrayList"); it lists that department's doctors.
 */
public class DoctorFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_home_doctor, container, false);
        int position = getArguments().getInt("arg");
        List<DepartmentBean> departments = (List<DepartmentBean>) getArguments().getSerializable("arrayList");
        List<DepartmentListInfo> doctors = departments.get(position).doctorList;
        // A department without doctors comes as null: its page stays empty.
        list.setAdapter(new DepartmentAdapter(R.layout.item_department_list, doctors == null ? new ArrayList<>() : doctors));
        return list;
    }
}
