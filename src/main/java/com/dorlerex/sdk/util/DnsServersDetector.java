package com.dorlerex.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The DNS servers of the active network (empty when there is none) and the device's country, which
 * the engine uses to resolve its servers.
 */
public class DnsServersDetector {
  private final Context context;

  public DnsServersDetector(Context context) {
    this.context = context;
  }

  public String[] getServers() {
    List<String> servers = new ArrayList<>();
    try {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      Network network = cm == null ? null : cm.getActiveNetwork();
      LinkProperties properties = network == null ? null : cm.getLinkProperties(network);
      if (properties != null) {
        for (InetAddress address : properties.getDnsServers()) {
          servers.add(address.getHostAddress());
        }
      }
    } catch (Exception ignored) {
    }
    return servers.toArray(new String[0]);
  }

  public String getLocale() {
    return Locale.getDefault().getCountry();
  }
}
