package app.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市 Bean
 */
public class City implements Parcelable {
	/**
	 * the id
	 */
	public String id;
	/**
	 * 邮编
	 */
	public String zipCode;
	/**
	 * The Name.
	 */
	public String name;
	/**
	 * 所在地区
	 */
	public String parentName;
	/**
	 * 拼音
	 */
	public String pinyin;
	/**
	 * The Short name.
	 */
	public String shortName;

	public boolean hot;

	/**
	 * Instantiates a new City.
	 */
	public City() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.zipCode);
		dest.writeString(this.name);
		dest.writeString(this.parentName);
		dest.writeString(this.pinyin);
		dest.writeString(this.shortName);
		dest.writeByte(this.hot ? (byte) 1 : (byte) 0);
	}

	/**
	 * Instantiates a new City.
	 *
	 * @param in the in
	 */
	public City(Parcel in) {
		this.id = in.readString();
		this.zipCode = in.readString();
		this.name = in.readString();
		this.parentName = in.readString();
		this.pinyin = in.readString();
		this.shortName = in.readString();
		this.hot = in.readByte() != 0;
	}

	/**
	 * The constant CREATOR.
	 */
	public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
		@Override
		public City createFromParcel(Parcel source) {
			return new City(source);
		}

		@Override
		public City[] newArray(int size) {
			return new City[size];
		}
	};
}
