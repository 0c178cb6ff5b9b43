/*
 * Shows a bottom list of people loaded from the server when the dialog is built, with one row per
 * person showing the nickname and mobile number. Tapping a row hands the matching LovePerson to
 * the listener and then closes the dialog. personList and the rows come from the same list in the
 * same order, so a row's position indexes its person.
 */
package com.ld.cupidlove.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ld.cupidlove.R;
import com.ld.cupidlove.bo.NewResultCallBack;
import com.ld.cupidlove.bo.UserBo;
import com.ld.cupidlove.model.bean.CurrentBean;
import com.alranex.android.geek.GeekActivity;
import com.alranex.android.geek.GeekDialog;
import com.alranex.android.geek.utils.JSONUtil;
import com.alranex.android.geek.view.FindViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * The people the user has expressed love to before; tapping one hands it back so the form can be
 * filled from it.
 */
public class PersonLoveListDialog extends GeekDialog {

    @FindViewById(id = R.id.cancel)
    private View cancelTv;
    @FindViewById(id = R.id.list_view)
    private ListView listView;

    /**
     * The list starts empty and is replaced whole by the parsed reply. The list view gets its
     * adapter only at that point, so before the reply there are no rows to tap.
     */
    private List<LovePerson> personList = new ArrayList<>();
    private EntityListener entityListener;

    public PersonLoveListDialog(GeekActivity context) {
        super(context);
        setContentView(R.layout.dialog_person_love_list, -1, -2);
        setGravity(Gravity.BOTTOM);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (entityListener != null) {
                    // position indexes personList directly, because the rows were built by walking
                    // personList in order.
                    entityListener.select(personList.get(position));
                }
                // The listener runs while the dialog is still showing; it closes only afterwards.
                dismiss();
            }
        });
        initData();
    }

    private void initData() {
        UserBo.getLovePersonList(0, new NewResultCallBack() {
            @Override
            public void onResultSuccess(int what, CurrentBean currentBean) {
                // The reply is parsed before success is checked; the check below decides whether
                // the parsed list is used at all.
                List<LovePerson> list = JSONUtil.getListObj(currentBean.getDataString(), LovePerson.class);
                // A failed reply, or one with no data, leaves the list empty.
                if (currentBean.isSuccess() && list != null) {
                    personList = list;
                    List<String> rows = new ArrayList<>();
                    for (LovePerson person : personList) {
                        // Two spaces separate the nickname from the number; a null field shows as
                        // the text "null".
                        rows.add(person.getNickName() + "  " + person.getMobileNo());
                    }
                    // ArrayAdapter puts each row string into item_dialog_lv, which it expects to
                    // be a TextView.
                    listView.setAdapter(new ArrayAdapter<>(mActivity, R.layout.item_dialog_lv, rows));
                }
            }
        });
    }

    /**
     * With no listener set, tapping a row only closes the dialog.
     */
    public void setEntityListener(EntityListener entityListener) {
        this.entityListener = entityListener;
    }

    public interface EntityListener {
        void select(LovePerson entity);
    }

    /**
     * One earlier expression: who it went to (nickName, mobileNo, avatar) and the name it was
     * signed with (author).
     */
    public static class LovePerson {
        private String nickName;
        private String author;
        private String mobileNo;
        private String avatar;

        public String getNickName() {
            return nickName;
        }

        public String getAuthor() {
            return author;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
