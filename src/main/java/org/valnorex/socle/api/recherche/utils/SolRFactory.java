package org.valnorex.socle.api.recherche.utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.impl.HttpSolrServer;

/**
 * Fabrique des serveurs SolR : un serveur par URL, rendu a nouveau a chaque appel.
 */
public class SolRFactory {

  private final Map<String, SolrServer> serveurs = new HashMap<String, SolrServer>();

  /**
   * Synchronized so that two threads asking for the same URL never build two servers. Each URL
   * keeps one instance for the life of the factory.
   */
  public synchronized SolrServer getServer(String url) {
    SolrServer serveur = serveurs.get(url);
    if (serveur == null) {
      serveur = new HttpSolrServer(url);
      serveurs.put(url, serveur);
    }
    return serveur;
  }

}
