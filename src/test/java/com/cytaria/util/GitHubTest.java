/*
 * Tests the GitHub wrapper by starting a local HTTPS stub in a child process, waiting until it
 * accepts connections, and building one shared client for the repository under test. All tests
 * talk to the same stub, so issues and comments made by one test remain visible to the others, and
 * assertions are written to hold whatever order they run in.
 */
package com.cytaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.Socket;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.egit.github.core.Comment;
import org.eclipse.egit.github.core.Issue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs every GitHub call against the stand-in in stubs/github, which start.sh serves on this
 * machine's port 443 for the token given; the pom points api.github.com and the trust store at it.
 */
class GitHubTest {

    /**
     * start.sh is given this token and the builder sends the same one, so both must agree.
     */
    static final String TOKEN = "github-test-token";
    static Process stub;
    static GitHub github;

    @BeforeAll
    static void startStub() throws Exception {
        // inheritIO lets the stub's own output show in the build log.
        stub = new ProcessBuilder("bash", "stubs/github/start.sh", TOKEN).inheritIO().start();
        // Polls up to 100 times, 100 ms apart, so about ten seconds; if the port never opens the
        // loop ends quietly and the build call below fails instead.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                break;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        // The builder already calls the API to look the repository up, so it has to come after the
        // wait.
        github = new GitHub.Builder(TOKEN, "cytaria", "widgets").build();
    }

    @AfterAll
    static void stopStub() {
        stub.destroy();
    }

    @Test
    void builderLooksTheRepositoryUp() {
        assertEquals("JSF widget components", github.getRepository().getDescription());
        assertEquals("cytaria", github.getRepository().getOwner().getLogin());
    }

    @Test
    void ownersGistsAndRepositories() {
        assertEquals(List.of("A countup in a page", "Midpoint of two cities"),
                github.getGists().stream().map(gist -> gist.getDescription()).collect(Collectors.toList()));
        assertEquals(List.of("widgets", "website"),
                github.getRepositories().stream().map(repo -> repo.getName()).collect(Collectors.toList()));
    }

    @Test
    void labelsOfTheRepository() {
        assertEquals(List.of("bug", "enhancement"),
                github.getLabels().stream().map(label -> label.getName()).collect(Collectors.toList()));
    }

    @Test
    void createdIssueIsReadListedAndFound() {
        Issue created = github.createIssue("Fotorama loses its hash", "The gallery forgets the slide on reload.");

        assertEquals("Fotorama loses its hash", github.getIssue(created.getNumber()).getTitle());
        List<Integer> open = github.getIssues().stream().map(Issue::getNumber).collect(Collectors.toList());
        // Issue 1 must be listed and issue 2 not, showing that the listing leaves some of the
        // stub's issues out, besides including the one just made.
        assertTrue(open.contains(created.getNumber()) && open.contains(1) && !open.contains(2), open.toString());
        // The search word appears only in this test's body, so exactly the new issue comes back
        // even though other tests add issues too.
        assertEquals(List.of(created.getNumber()),
                github.searchIssues("forgets").stream().map(issue -> issue.getNumber()).collect(Collectors.toList()));
    }

    @Test
    void updatedIssueKeepsTheNewTitleAndBody() {
        Issue created = github.createIssue("Holder colours", "fg is lost");

        Issue updated = github.updateIssue(created.getNumber(), "Holder foreground colour", "fg is dropped");

        assertEquals("Holder foreground colour", updated.getTitle());
        assertEquals("fg is dropped", github.getIssue(created.getNumber()).getBody());
    }

    @Test
    void commentIsAddedToTheIssue() {
        Issue issue = github.getIssue(1);

        Comment comment = github.createComment(issue, "Seen with autoplaySpeed 500 too.");

        assertEquals("Seen with autoplaySpeed 500 too.", comment.getBody());
        // The count is read before the comment is added and again afterwards, so it must rise by
        // exactly one.
        assertEquals(issue.getComments() + 1, github.getIssue(1).getComments());
    }

    @Test
    void unknownIssueIsNullAndEmptyArgumentsOrUnknownRepositoryAreRefused() {
        // An unknown issue number gives null, not an exception.
        assertNull(github.getIssue(999));
        assertThrows(IllegalArgumentException.class, () -> new GitHub.Builder("", "cytaria", "widgets").build());
        assertThrows(IllegalArgumentException.class, () -> new GitHub.Builder(TOKEN, "", "widgets").build());
        assertThrows(IllegalArgumentException.class, () -> new GitHub.Builder(TOKEN, "cytaria", "").build());
        // Empty arguments fail with IllegalArgumentException before any call, while a repository
        // the server does not know fails with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new GitHub.Builder(TOKEN, "cytaria", "nothing").build());
    }
}
