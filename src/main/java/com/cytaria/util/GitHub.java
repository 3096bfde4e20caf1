/*
 * Wraps the egit GitHub API client around one repository. The Builder sets an OAuth2 token on a
 * GitHubClient and fetches the repository once, and build() checks the settings before handing
 * them to GitHub. Each query or write then makes a fresh egit service around the shared client and
 * repository. Failures are not thrown: an IOException turns a list query into an empty list and a
 * single-issue or comment call into null, so an empty list or null may mean a failed request.
 */
package com.cytaria.util;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.egit.github.core.Comment;
import org.eclipse.egit.github.core.Gist;
import org.eclipse.egit.github.core.Issue;
import org.eclipse.egit.github.core.Label;
import org.eclipse.egit.github.core.Repository;
import org.eclipse.egit.github.core.SearchIssue;
import org.eclipse.egit.github.core.client.GitHubClient;
import org.eclipse.egit.github.core.service.GistService;
import org.eclipse.egit.github.core.service.IssueService;
import org.eclipse.egit.github.core.service.LabelService;
import org.eclipse.egit.github.core.service.RepositoryService;

public class GitHub {

    private static final Logger LOGGER = Logger.getLogger(GitHub.class.getName());

    private final String clientToken;
    private final String repositoryOwner;
    private final String repositoryName;
    private final GitHubClient client;
    private final Repository repository;

    public GitHub(Builder builder) {
        clientToken = builder.clientToken;
        repositoryOwner = builder.repositoryOwner;
        repositoryName = builder.repositoryName;
        client = builder.client;
        repository = builder.repository;
    }

    public String getClientToken() {
        return clientToken;
    }

    public String getRepositoryOwner() {
        return repositoryOwner;
    }

    public String getRepositoryName() {
        return repositoryName;
    }

    public GitHubClient getClient() {
        return client;
    }

    public Repository getRepository() {
        return repository;
    }

    /**
     * Gists here, like repositories in getRepositories, are listed by owner name through a service
     * made with its own default client instead of the field client, so the OAuth2 token is not
     * attached.
     */
    public List<Gist> getGists() {
        try {
            GistService service = new GistService();
            return service.getGists(repositoryOwner);
        } catch (IOException ex) {
            return Collections.emptyList();
        }
    }

    public List<Repository> getRepositories() {
        try {
            RepositoryService service = new RepositoryService();
            return service.getRepositories(repositoryOwner);
        } catch (IOException ex) {
            return Collections.emptyList();
        }
    }

    public List<Label> getLabels() {
        try {
            LabelService labelService = new LabelService(client);
            return labelService.getLabels(repository);
        } catch (IOException ex) {
            return Collections.emptyList();
        }
    }

    /**
     * Returns null when the request fails, so callers need a null check before using the issue.
     */
    public Issue getIssue(int issueNumber) {
        try {
            IssueService issueService = new IssueService(client);
            return issueService.getIssue(repository, issueNumber);
        } catch (IOException ex) {
            return null;
        }
    }

    public List<Issue> getIssues() {
        try {
            IssueService issueService = new IssueService(client);
            return issueService.getIssues(repository, null);
        } catch (IOException ex) {
            return Collections.emptyList();
        }
    }

    public List<SearchIssue> searchIssues(String query) {
        try {
            IssueService issueService = new IssueService(client);
            // Passes "all" as the state argument and the query as the search keyword, scoped to
            // the wrapped repository.
            return issueService.searchIssues(repository, "all", query);
        } catch (IOException ex) {
            return Collections.emptyList();
        }
    }

    public Issue createIssue(String title, String body) {
        try {
            // Only title and body are set on the new issue; every other field is left unset in the
            // request.
            Issue issue = new Issue();
            issue.setTitle(title);
            issue.setBody(body);

            IssueService issueService = new IssueService(client);
            return issueService.createIssue(repository, issue);
        } catch (IOException ex) {
            return null;
        }
    }

    public Issue updateIssue(int issueNumber, String title, String body) {
        try {
            IssueService issueService = new IssueService(client);
            // Fetches the current issue first and edits that copy, so fields other than title and
            // body are sent back as they were read; a failed fetch or edit gives null.
            Issue issue = issueService.getIssue(repository, issueNumber);
            issue.setTitle(title);
            issue.setBody(body);
            return issueService.editIssue(repository, issue);
        } catch (IOException ex) {
            return null;
        }
    }

    public Comment createComment(Issue issue, String comment) {
        try {
            IssueService issueService = new IssueService(client);
            // Only the issue's number is used, so the issue must be non-null, for instance not the
            // null that getIssue returns on failure.
            return issueService.createComment(repository, issue.getNumber(), comment);
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * Collects token, owner and name, builds the client and looks up the repository in its
     * constructor; the setters can then replace either before build().
     */
    public static class Builder {

        private String clientToken;
        private String repositoryOwner;
        private String repositoryName;
        private GitHubClient client;
        private Repository repository;

        public Builder(String clientToken, String repositoryOwner, String repositoryName) {
            this.client = new GitHubClient();
            this.clientToken = clientToken;
            this.repositoryOwner = repositoryOwner;
            this.repositoryName = repositoryName;

            // The token is set before the lookup below so that request is made with it.
            this.client.setOAuth2Token(clientToken);
            // Initialize repository
            RepositoryService repositoryService = new RepositoryService(client);
            try {
                this.repository = repositoryService.getRepository(repositoryOwner, repositoryName);
            } catch (IOException ex) {
                // A failed lookup is only logged; repository stays null unless setRepository is
                // called, and build() refuses a null one.
                GitHub.LOGGER.log(Level.SEVERE, ex.getMessage());
            }
        }

        /**
         * The repository has already been fetched with the constructor's client; the replacement
         * is used by later calls, and the token is not set on it.
         */
        public Builder setClient(GitHubClient client) {
            this.client = client;
            return this;
        }

        public Builder setRepository(Repository repository) {
            this.repository = repository;
            return this;
        }

        /**
         * Rejects an empty token, owner or name with IllegalArgumentException, and a missing
         * repository with IllegalStateException.
         */
        public GitHub build() {
            if (this.clientToken.isEmpty()) {
                throw new IllegalArgumentException();
            }
            if (this.repositoryOwner.isEmpty()) {
                throw new IllegalArgumentException();
            }
            if (this.repositoryName.isEmpty()) {
                throw new IllegalArgumentException();
            }
            if (this.repository == null) {
                throw new IllegalStateException();
            }
            return new GitHub(this);
        }
    }
}
