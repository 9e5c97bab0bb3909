package com.eltalio.app.mtakeout.news1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.utils.back.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirm screen for cancelling meals. Its rows are made in place rather than loaded from the
 * server.
 */
public class ColectQxdcActivityQd extends SwipeBackActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lv_qxdc_qd)
    ListView lv_qxdc_qd;
    @BindView(R.id.rl_dc)
    RelativeLayout rl_dc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colect_qxdc_qd);
        ButterKnife.bind(this);

        iv_back.setOnClickListener(this);
        rl_dc.setOnClickListener(this);

        // Five sample date strings, indexed from 0 to 4, with the index appended to a fixed
        // prefix.
        List<String>list=new ArrayList<>();
        for (int i=0;i<5;i++){
            list.add("a2015+10_1"+i);
        }
        MyLvAdapter adapter=new MyLvAdapter(list);
        lv_qxdc_qd.setAdapter(adapter);

    }

    /**
     * Plain list adapter that shows each string in tv_date. tv_qxcc is looked up but never given
     * text.
     */
    class MyLvAdapter extends BaseAdapter{
        List<String> list;
        public MyLvAdapter( List<String> list){
            this.list=list;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder holder=null;
            // Standard holder pattern: views are inflated once and their lookups are cached in the
            // tag for reuse.
            if(convertView==null){
                convertView= LayoutInflater.from(ColectQxdcActivityQd.this).inflate(R.layout.item_qxdc_qd,null);
                holder=new MyViewHolder();
                holder.tv_date= (TextView) convertView.findViewById(R.id.tv_date);
                holder.tv_qxcc= (TextView) convertView.findViewById(R.id.tv_qxcc);
                convertView.setTag(holder);
            }else {
                holder= (MyViewHolder) convertView.getTag();
            }
            holder.tv_date.setText(list.get(position));
            return convertView;
        }
    }
    class MyViewHolder{
        TextView tv_date,tv_qxcc;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_dc:
                // Moves on to the success screen on tap, with no request made first.
                startActivity(new Intent(this,QxdcSuccessActivity.class));
                    break;
        }
    }
}
