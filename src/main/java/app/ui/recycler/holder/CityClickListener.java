/*
 * Click listener made per city row. When the row's adapter is a SimpleBaseAdapter with an item
 * listener set, it passes that listener the bound city and the row's current position.
 */
package app.ui.recycler.holder;

import android.view.View;

import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import app.ui.model.City;

/** A click on a city row: hands the city to the list's item listener. */
public class CityClickListener implements View.OnClickListener {

	private final BaseViewHolder holder;
	private final City city;

	public CityClickListener(BaseViewHolder holder, City city) {
		this.holder = holder;
		this.city = city;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onClick(View v) {
		if (holder.getBindingAdapter() instanceof SimpleBaseAdapter) {
			SimpleBaseAdapter<City> adapter = (SimpleBaseAdapter<City>) holder.getBindingAdapter();
			if (adapter.onItemClickListener != null) {
				// The position is read at click time, so it is RecyclerView.NO_POSITION (-1) if
				// the row left the adapter before the click.
				adapter.onItemClickListener.onItemClick(city, holder.getBindingAdapterPosition());
			}
		}
	}
}
