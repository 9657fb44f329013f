/*
 * Robolectric shadow of Geocoder: getFromLocation returns one Bhopal address in the state held by
 * the static state field, or an empty list when that field is null. It ignores maxResults.
 */
package com.info.railwayapp;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's geocoding service: every fix resolves to an address in the state the device is in.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

	/**
	 * Static so tests can change it without an instance. Device.phone sets it back to this value.
	 */
	static String state = "Madhya Pradesh";

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		List<Address> list = new ArrayList<Address>();
		if (state != null) {
			Address address = new Address(Locale.getDefault());
			address.setAdminArea(state);
			address.setLocality("Bhopal");
			address.setCountryName("India");
			address.setAddressLine(0, "Bhopal Junction, " + state);
			address.setLatitude(latitude);
			address.setLongitude(longitude);
			list.add(address);
		}
		return list;
	}
}
