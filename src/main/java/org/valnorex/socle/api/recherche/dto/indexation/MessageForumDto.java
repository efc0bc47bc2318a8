package org.valnorex.socle.api.recherche.dto.indexation;

import org.apache.solr.client.solrj.beans.Field;

/**
 * DTO pour les données spécifiques aux messages de forum
 *
 * Liste des attributs indexés et leur nom dans l'index :
 * | nomProprieteDto | nomChampIndex |
 * | MessageForum | forum_message |
 */
public class MessageForumDto extends DonneesCommunesDto {


  private static final long serialVersionUID = 2278588087287627773L;

  //MESSAGE DU FORUM
  @Field("forum_message")
  private String messageForum;

  public MessageForumDto() {
    super();
    // A single entry is added. The key MessageForum is the property name without get/set, and its
    // value repeats the @Field name.
    getLiensProprieteIndex().put("MessageForum", "forum_message");
  }



  public String getMessageForum() {
    return messageForum;
  }

  public void setMessageForum(String messageForum) {
    this.messageForum = messageForum;
  }

}
