/*
 * Shows City items in recycler rows grouped by pinyin, with a pinyin header only on the first row
 * of each run of equal pinyin values. The header text color is given to the constructor. A click
 * on a row goes to a CityClickListener built from the row's holder and its City.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import app.main.scenes.Layouts;
import app.ui.ViewIds;
import app.ui.model.City;
import app.ui.recycler.holder.BaseViewHolder;
import app.ui.recycler.holder.CityClickListener;

public class CityAdapter extends SimpleBaseAdapter<City> {

	public int sectionTextColor;

	public CityAdapter(Context context, int sectionTextColor) {
		super(context);
		this.sectionTextColor = sectionTextColor;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new BaseViewHolder(parent, Layouts.city_item) {
			public TextView pinyinView;
			public TextView nameView;

			@Override
			public void bind(Object data, int position) {
				City item = (City) data;
				// The click listener is rebuilt on every bind so that a recycled row always refers
				// to the City it now shows.
				itemView.setOnClickListener(new CityClickListener(this, item));
				nameView.setText(item.name);
				// A row starts a section at position 0 or when its pinyin differs from the
				// previous item's; for pinyins A, A, B the headers show at positions 0 and 2 only.
				// TextUtils.equals counts two null values as equal.
				final boolean isFirst = position > 0 ? !TextUtils.equals(CityAdapter.this.dataList.get(position - 1).pinyin, item.pinyin)
						: true;
				if (isFirst) {
					pinyinView.setTextColor(sectionTextColor);
					pinyinView.setVisibility(View.VISIBLE);
					pinyinView.setText(item.pinyin);
				} else {
					// GONE has to be set explicitly because a recycled row may still show the
					// header from an earlier bind.
					pinyinView.setVisibility(View.GONE);
				}
			}

			@Override
			public void findViews() {
				pinyinView = itemView.findViewById(ViewIds.c_item_py_tv);
				nameView = itemView.findViewById(ViewIds.c_item_name_tv);
			}
		};
	}

}
